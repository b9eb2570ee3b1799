// Stand-in for a JW Player internal base class (no artifact served); no member of it is called.
package com.longtailvideo.jwplayer.f;

public abstract class g_2 {
}
