// Stand-in: Taboola's resources (not served); the stories colors point at framework colors.
package com.cyratra.android;

public final class R {
    public static final class color {
        public static final int stories_category_start_color = android.R.color.holo_orange_light;
        public static final int stories_category_end_color = android.R.color.holo_red_light;
        public static final int stories_tool_tip = android.R.color.darker_gray;
    }
}
