package eventtypes;

/** Cast event types. */
public enum DeviceType {
    PLAY,
    CLOSE,
    OPEN;

}
