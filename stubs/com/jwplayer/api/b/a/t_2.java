// Stand-in for a JW Player config processor (library not served): called members only.
package com.jwplayer.api.b.a;

public class t_2 {
    public t_2(Object a, Object b, Object c, Object d, Object e) {
    }
}
