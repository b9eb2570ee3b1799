package app.metadata;

import java.util.List;

/** Builds a JW Metadata from a batch of ID3 frames (PlayerListener.onMetadata). */
public final class MetadataBuilder {
    public List frames;
}
