package eventtypes;

/** Caption event types. */
public enum ConnectionEventKind {
    CAPTIONS_LIST,
    CAPTIONS_CHANGED,
    CAPTION_TEXT;

}
