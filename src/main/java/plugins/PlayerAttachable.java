package plugins;

import app.playback.MediaHandler;

/** Told each time the playback controller has loaded a new player. */
public interface PlayerAttachable {
    void attachPlayer(MediaHandler mediaHandler);
}
