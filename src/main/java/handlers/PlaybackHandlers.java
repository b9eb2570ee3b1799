package handlers;

import app.playback2.PlaybackEventHandler;

/**
 * The playback event handler of the player in use.
 */
public final class PlaybackHandlers {
    public static PlaybackEventHandler current;

    private PlaybackHandlers() {
    }
}
