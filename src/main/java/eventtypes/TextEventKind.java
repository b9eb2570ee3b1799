package eventtypes;

/** Controls event types. */
public enum TextEventKind {
    CONTROLS,
    DISPLAY_CLICK,
    CONTROLBAR_VISIBILITY;

}
