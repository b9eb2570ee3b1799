package app.playback;

/** The player's playback side, as the playback service hands it out (ExoPlaybackController). */
public interface PlaybackController {
}
