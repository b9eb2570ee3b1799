// Stand-in for JW Player's RelatedConfig (JW Player is not served); called members only.
package com.jwplayer.pub.api.configuration;

public class RelatedConfig {
    /** The related feed URL. */
    public String a;
    /** What happens when an item completes: "autoplay", "show", "hide" or "none". */
    public String b;
    /** Seconds before the next item plays on its own; null for the default. */
    public Integer c;

    /** The auto-advance countdown in seconds (10 unless configured). */
    public int a() {
        return this.c != null ? this.c : 10;
    }
}
