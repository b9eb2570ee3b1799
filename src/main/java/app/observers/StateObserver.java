package app.observers;

import androidx.media3.common.VideoSize;

/** Told of the player's state, errors, first frame and video size (through PlayerListener). */
public interface StateObserver {
    default void onPlaybackStateChanged(int playbackState, boolean playWhenReady) {
    }

    default void onPlayerError(Exception exception) {
    }

    default void onRenderedFirstFrame() {
    }

    default void onVideoSizeChanged(VideoSize videoSize) {
    }
}
