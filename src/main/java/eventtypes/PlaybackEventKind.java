package eventtypes;

/** Audio track event types. */
public enum PlaybackEventKind {
    AUDIO_TRACKS,
    AUDIO_TRACK_CHANGED;

}
