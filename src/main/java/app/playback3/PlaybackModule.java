package app.playback3;

/** The playback module the controller is built with (kept; no member is read). */
public final class PlaybackModule {
}
