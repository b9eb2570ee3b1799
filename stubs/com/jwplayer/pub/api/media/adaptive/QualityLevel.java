// Stand-in for JW Player's QualityLevel (no artifact served); called members only.
package com.jwplayer.pub.api.media.adaptive;

/** A video quality: a track index (-1 = Auto), b position in the menu, c bitrate, d label, e height, f width. */
public class QualityLevel implements Comparable<QualityLevel> {
    public final int a;
    public final int b;
    public final int c;
    public final String d;
    public final int e;
    public final int f;

    public QualityLevel(Builder builder) {
        this.a = builder.index;
        this.b = builder.position;
        this.c = builder.bitrate;
        this.d = builder.label;
        this.e = builder.height;
        this.f = builder.width;
    }

    /** The label shown in the quality menu. */
    public String b() {
        return d;
    }

    /** Ordered by bitrate; the Auto entry (track index -1) ranks above every track. */
    @Override
    public int compareTo(QualityLevel other) {
        if (this.a == -1 || other.a == -1) {
            return Boolean.compare(this.a == -1, other.a == -1);
        }
        return Integer.compare(this.c, other.c);
    }

    public static class Builder {
        public int index = -1;
        public int position = -1;
        public int bitrate = -1;
        public String label;
        public int height = -1;
        public int width = -1;

        public Builder() {
        }

        public Builder(QualityLevel level) {
            this.index = level.a;
            this.position = level.b;
            this.bitrate = level.c;
            this.label = level.d;
            this.height = level.e;
            this.width = level.f;
        }
    }
}
