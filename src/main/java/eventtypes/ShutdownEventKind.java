package eventtypes;

/** Media open and close event types. */
public enum ShutdownEventKind {
    OPEN,
    CLOSE;

}
