// Stand-in for JW Player's common-module R (no artifact served): its strings are pointed at the
// media3 UI library's (merged) strings of the same role; called names only.
package com.longtailvideo.jwplayer.common;

public final class R {
    public static final class string {
        public static int jwplayer_auto = androidx.media3.ui.R.string.exo_track_selection_auto;
        public static int jwplayer_off = androidx.media3.ui.R.string.exo_track_selection_none;
        public static int jwplayer_unknown_audiotrack = androidx.media3.ui.R.string.exo_track_unknown;
        public static int jwplayer_unknown_cc = androidx.media3.ui.R.string.exo_track_unknown;
        public static int jwplayer_next_up = androidx.media3.ui.R.string.next;
        public static int jwplayer_next_up_countdown = com.bradano.R.string.jwplayer_next_up_countdown;
        public static int invalid_key_edition = com.bradano.R.string.invalid_key_edition;
        public static int jwplayer_advertising_ad_default = androidx.media3.ui.R.string.cast_ad_label;
    }
}
