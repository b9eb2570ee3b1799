package app.playback2;

/** Where the playback state goes, handed to each PlaybackSession (no member is read). */
public final class PlaybackStateSink {
}
