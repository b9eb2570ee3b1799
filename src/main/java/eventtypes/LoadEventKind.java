package eventtypes;

/** Setup event types. */
public enum LoadEventKind {
    SETUP,
    READY,
    SETUP_ERROR;

}
