package eventtypes;

/** The one event type of the view dispatcher; its callers name it ERROR_RECOVERY, TOGGLE, VIEW or INSTANCE. */
public enum ViewEventKind {
    ERROR_RECOVERY;

    public static final ViewEventKind TOGGLE = ERROR_RECOVERY;
    public static final ViewEventKind VIEW = ERROR_RECOVERY;
    public static final ViewEventKind INSTANCE = ERROR_RECOVERY;
}
