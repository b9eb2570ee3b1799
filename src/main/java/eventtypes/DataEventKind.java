package eventtypes;

/** Mute and volume event types. */
public enum DataEventKind {
    MUTE,
    VOLUME;

}
