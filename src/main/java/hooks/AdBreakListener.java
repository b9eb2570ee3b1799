package hooks;

import service.PlaybackService;

/** Told when the playback side is ready, so ad breaks can be played on it. */
public interface AdBreakListener {
    void onPlaybackReady(PlaybackService playbackService);
}
