package eventtypes;

/** Ad event types of the player's ad event dispatcher (the order of PlayerController's ad cases). */
public enum AdEventName {
    AD_BREAK_START,
    AD_BREAK_END,
    AD_BREAK_IGNORED,
    AD_CLICK,
    AD_COMPANIONS,
    AD_LOADED,
    AD_LOADED_XML,
    AD_COMPLETE,
    AD_ERROR,
    AD_WARNING,
    AD_IMPRESSION,
    AD_META,
    AD_PAUSE,
    AD_PLAY,
    AD_REQUEST,
    AD_SCHEDULE,
    AD_SKIPPED,
    AD_STARTED,
    AD_TIME,
    BEFORE_PLAY,
    BEFORE_COMPLETE,
    AD_VIEWABLE_IMPRESSION;

}
