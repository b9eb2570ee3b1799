package androidx.media3.exoplayer.source.preload;

import androidx.media3.exoplayer.source.MediaSource;

/**
 * The preload managers' protected steps that the app's runnables hand on: reporting a preload
 * error (app.tasks3.DispatchRunnable kind 19) and the internal release (app.tasks.TaskRunnable2
 * kind 25). Each posts the manager's own work to its handler.
 */
public final class PreloadAccess {
    private PreloadAccess() {
    }

    public static void onPreloadError(BasePreloadManager<?, ?> manager, PreloadException error, MediaSource mediaSource) {
        manager.onPreloadError(error, mediaSource);
    }

    public static void releaseInternal(DefaultPreloadManager manager) {
        manager.releaseInternal();
    }
}
