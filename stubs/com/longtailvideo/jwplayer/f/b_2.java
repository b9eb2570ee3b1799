// Stand-in for JW Player's cast button manager (JW Player is not served); called members only.
package com.longtailvideo.jwplayer.f;

public class b_2 {
    public b_2() {
    }
}
