// Stand-in for JW Player's library R (no artifact served): its resources are pointed at the
// media3 UI library's resources of the same role; called names only.
package com.longtailvideo.jwplayer;

public final class R {
    public static final class dimen {
        public static int jw_controlbar_height = androidx.media3.ui.R.dimen.exo_styled_bottom_bar_height;
        public static int jw_subtitles_bottom_margin_default = androidx.media3.ui.R.dimen.exo_styled_progress_margin_bottom;
    }

    public static final class id {
        public static int container_subtitles = androidx.media3.ui.R.id.exo_subtitles;
    }
}
