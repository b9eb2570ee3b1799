package app.events;

/**
 * The event tracker of the running app: its session queue, privacy setting and session state
 * (1 = initialised). {@link #current()} is null until a tracker is started.
 */
public class EventTracker {
    private static EventTracker instance;

    /** The browser user agent sent with events; empty until known. */
    public static String userAgent = "";

    public final EventSession session = new EventSession();
    private final Privacy privacy = new Privacy();
    private int sessionState = 0;

    public static EventTracker current() {
        return instance;
    }

    public static synchronized EventTracker start() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }

    public Privacy getPrivacy() {
        return privacy;
    }

    public int getSessionState() {
        return sessionState;
    }

    public void setSessionState(int sessionState) {
        this.sessionState = sessionState;
    }

    /** Whether the user turned tracking off. */
    public static class Privacy {
        private boolean trackingDisabled;

        public boolean getTrackingDisabled() {
            return trackingDisabled;
        }

        public void setTrackingDisabled(boolean trackingDisabled) {
            this.trackingDisabled = trackingDisabled;
        }
    }
}
