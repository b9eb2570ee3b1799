package eventtypes;

/** The one event type of the fullscreen dispatcher; its callers name it FULLSCREEN, PAGE_CHANGE, CHANGED, LOAD or INSTANCE. */
public enum LoadMode {
    FULLSCREEN;

    public static final LoadMode PAGE_CHANGE = FULLSCREEN;
    public static final LoadMode CHANGED = FULLSCREEN;
    public static final LoadMode LOAD = FULLSCREEN;
    public static final LoadMode INSTANCE = FULLSCREEN;
}
