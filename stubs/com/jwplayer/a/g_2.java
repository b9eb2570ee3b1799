// Stand-in for JW Player's internal cast controller (JW Player is not served); called members only.
package com.jwplayer.a;

public class g_2 {
    /** The cast playback. */
    public final i a;

    public g_2(i castPlayback, Object castSessionHandler) {
        this.a = castPlayback;
    }

    /** Whether a cast session is playing; the stand-in never casts. */
    public boolean a() {
        return false;
    }
}
