// Stand-in for JW Player's Caption (no artifact served); called members only.
package com.jwplayer.pub.api.media.captions;

/** A caption track: a file, b kind (1 captions), c label, d default flag, e forced flag. */
public class Caption {
    public final String a;
    public final int b;
    public final String c;
    public final Boolean d;
    public final Boolean e;

    public Caption(Builder builder) {
        this.a = builder.file;
        this.b = builder.kind;
        this.c = builder.label;
        this.d = builder.isDefault;
        this.e = null;
    }

    /** The kind (1 = captions). */
    public int a() {
        return b;
    }

    public static class Builder {
        public String file;
        public String label;
        public int kind = 1;
        public Boolean isDefault;

        public Builder() {
        }

        public Builder(Caption caption) {
            this.file = caption.a;
            this.label = caption.c;
            this.kind = caption.b;
            this.isDefault = caption.d;
        }
    }
}
