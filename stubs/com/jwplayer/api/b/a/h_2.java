// Stand-in for a JW Player config step (library not served): called members only.
package com.jwplayer.api.b.a;

public class h_2 {
    public h_2(int kind) {
    }
}
