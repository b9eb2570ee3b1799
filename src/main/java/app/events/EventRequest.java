package app.events;

import java.util.ArrayList;
import java.util.List;

/** An event waiting in the session queue; it is held while any of its wait locks is set. */
public class EventRequest {
    public final List<WaitLock> waitLocks;

    public EventRequest(List<WaitLock> waitLocks) {
        this.waitLocks = waitLocks != null ? waitLocks : new ArrayList<>();
    }
}
