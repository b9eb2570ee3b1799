package app.metadata;

import java.util.List;

/**
 * One batch of a player's metadata entries, posted to the session's event queue by PlayerListener:
 * kind 0 event messages, kind 1 ID3 frames.
 */
public final class MetadataUpdate implements Runnable {
    public final int kind;
    public final List entries;

    public MetadataUpdate(int kind, List entries) {
        this.kind = kind;
        this.entries = entries;
    }

    @Override
    public void run() {
    }
}
