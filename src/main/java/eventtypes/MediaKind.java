package eventtypes;

/** Quality level event types. */
public enum MediaKind {
    LEVELS,
    LEVELS_CHANGED,
    VISUAL_QUALITY;

}
