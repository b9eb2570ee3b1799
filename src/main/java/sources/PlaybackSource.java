package sources;

import app.playback.PlaybackController;

/** Hands out the playback controller once playback is ready. */
public interface PlaybackSource {
    PlaybackController getPlayback();
}
