package hooks;

import sources.PlaybackSource;

/** Told when the playback side is ready, so ad breaks can be played on it. */
public interface AdBreakListener {
    void onPlaybackReady(PlaybackSource playbackSource);
}
