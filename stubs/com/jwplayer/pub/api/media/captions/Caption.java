// Stand-in for JW Player's Caption (a text track of a playlist item; JW Player is not served); called members only.
package com.jwplayer.pub.api.media.captions;

public class Caption {
    public final String file;
    public final CaptionType kind;
    public final String label;
    public final Boolean isDefault;
    /** Forced track flag (null when not given). */
    public final Boolean forced;

    public Caption(Builder builder) {
        this.file = builder.file;
        this.kind = builder.kind;
        this.label = builder.label;
        this.isDefault = builder.isDefault;
        this.forced = null;
    }

    public static class Builder {
        public String file;
        public CaptionType kind;
        public String label;
        public Boolean isDefault;

        public Builder() {
        }

        public Builder(Caption caption) {
            this.file = caption.file;
            this.kind = caption.kind;
            this.label = caption.label;
            this.isDefault = caption.isDefault;
        }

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
