package androidx.emoji2.text;

/**
 * The emoji config's metadata loader, which EmojiCompat.Config keeps protected; the app's
 * background emoji font load (app.tasks3.DispatchRunnable kind 24) starts it.
 */
public final class EmojiConfigAccess {
    private EmojiConfigAccess() {
    }

    public static EmojiCompat.MetadataRepoLoader getMetadataRepoLoader(EmojiCompat.Config config) {
        return config.getMetadataRepoLoader();
    }
}
