// Stand-in for the OM SDK ad position of the JW Player build (library not served): called members only.
package com.iab.omid.library.jwplayer.b.a;

public enum d_2 {
    PREROLL, MIDROLL, POSTROLL, STANDALONE
}
