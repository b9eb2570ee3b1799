package app.events;

import java.util.ArrayList;
import java.util.List;

/** The queue of event requests of the tracker's session. */
public class EventSession {
    /** Guards every change of the queue. */
    public static final Object lock = new Object();

    private final List<EventRequest> events = new ArrayList<>();

    public List<EventRequest> getEvents() {
        return events;
    }

    public int size() {
        synchronized (lock) {
            return events.size();
        }
    }

    /** Writes the queue out; the queue lives in memory only, so there is nothing to write. */
    public void flush() {
    }

    /**
     * Takes the requests that wait for nothing out of the queue, first in first out. No event
     * server is part of this app, so nothing sends them on.
     */
    public void process(String reason) {
        synchronized (lock) {
            List<EventRequest> ready = new ArrayList<>();
            for (EventRequest request : events) {
                if (request.waitLocks.isEmpty()) {
                    ready.add(request);
                }
            }
            events.removeAll(ready);
        }
        EventLogger.debug("processed queue: " + reason);
    }
}
