package events;

import java.util.concurrent.CopyOnWriteArraySet;

/** One event and the listeners it is delivered to (TaskRunnable2 kind 18). */
public final class EventDispatcher {
    public final CopyOnWriteArraySet<EventListener> listeners;
    public final Object event;

    public EventDispatcher(CopyOnWriteArraySet<EventListener> listeners, Object event) {
        this.listeners = listeners;
        this.event = event;
    }
}
