package eventtypes;

/** The one event type of the mute dispatcher (MuteStateFilter); its callers name it MUTE, CHANGED or INSTANCE. */
public enum ConnectionState {
    MUTE;

    public static final ConnectionState CHANGED = MUTE;
    public static final ConnectionState INSTANCE = MUTE;
}
