// Stand-in for JW Player's AudioTrack (no artifact served); called members only.
package com.jwplayer.pub.api.media.audio;

/** An audio track: a name, b language, c mime type (without "audio/"), d default, e autoselect. */
public class AudioTrack {
    public final String a;
    public final String b;
    public final String c;
    public final boolean d;
    public final boolean e;

    public AudioTrack(String name, String language, String mimeType, boolean isDefault, boolean autoSelect) {
        this.a = name;
        this.b = language;
        this.c = mimeType;
        this.d = isDefault;
        this.e = autoSelect;
    }
}
