package eventtypes;

/** The one event type of the resize dispatcher; its callers name it VOLUME, RESIZE or INSTANCE. */
public enum ResizeEventKind {
    VOLUME;

    public static final ResizeEventKind RESIZE = VOLUME;
    public static final ResizeEventKind INSTANCE = VOLUME;
}
