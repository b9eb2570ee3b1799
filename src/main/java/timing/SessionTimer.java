package timing;

import java.util.HashMap;

/**
 * The timers of one playback session by name; startedAt stamps the moment the host paused, so the
 * paused gap can be credited on resume.
 */
public final class SessionTimer {
    public long startedAt;
    public final Store store = new Store();

    public static final class Store {
        public final HashMap<String, TimerEntry> entries = new HashMap<>();
    }
}
