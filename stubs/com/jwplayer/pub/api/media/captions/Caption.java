// Stand-in for JW Player's Caption (a text track of a playlist item; JW Player is not served); called members only.
package com.jwplayer.pub.api.media.captions;

public class Caption {
    public final String file;
    public final CaptionType kind;

    public Caption(Builder builder) {
        this.file = builder.file;
        this.kind = builder.kind;
    }

    public static class Builder {
        String file;
        CaptionType kind;

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder kind(CaptionType kind) {
            this.kind = kind;
            return this;
        }
    }
}
