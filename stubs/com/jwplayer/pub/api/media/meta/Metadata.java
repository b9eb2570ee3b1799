// Stand-in for JW Player's public Metadata (no artifact served); called members only.
package com.jwplayer.pub.api.media.meta;

import java.util.List;

import app.metadata.MetadataBuilder;

public final class Metadata {
    public final List frames;

    public Metadata(MetadataBuilder builder) {
        this.frames = builder.frames;
    }
}
