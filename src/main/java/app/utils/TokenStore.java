package app.utils;

/** The playback controller's token store (playback3 ExoPlaybackController keeps it; no member is read). */
public final class TokenStore {
}
