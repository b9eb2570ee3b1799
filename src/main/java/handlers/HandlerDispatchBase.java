package handlers;

import android.os.Handler;
import android.os.Looper;

import events.EventListener;
import events.EventPayload;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Base of the player's event dispatchers: keeps the listeners of each event type and delivers each
 * event to them on the handler's thread, through the subclass's dispatch(type, listeners, payload).
 */
public abstract class HandlerDispatchBase {
    public final Handler handler;
    public final Map<Enum, Set<EventListener>> listeners = new ConcurrentHashMap<>();

    public HandlerDispatchBase(Handler handler) {
        this.handler = handler;
    }

    /** Adds the listener for the event type; false when it was already there. */
    public boolean addListener(Enum type, EventListener listener) {
        Set<EventListener> set;
        synchronized (listeners) {
            set = listeners.get(type);
            if (set == null) {
                set = new CopyOnWriteArraySet<>();
                listeners.put(type, set);
            }
        }
        return set.add(listener);
    }

    public boolean subscribe(Enum type, EventListener listener) {
        return addListener(type, listener);
    }

    public boolean dispatch(Enum type, EventListener listener) {
        return addListener(type, listener);
    }

    /** Removes the listener from the event type; false when it was not there. */
    public boolean removeListener(Enum type, EventListener listener) {
        Set<EventListener> set = listeners.get(type);
        return set != null && set.remove(listener);
    }

    public boolean unsubscribe(Enum type, EventListener listener) {
        return removeListener(type, listener);
    }

    /** Delivers the event to the type's listeners: now on the handler's thread, else posted to it. */
    public void emit(final Enum type, final EventPayload payload) {
        Runnable delivery = new Runnable() {
            @Override
            public void run() {
                Set<EventListener> set = listeners.get(type);
                if (set != null && !set.isEmpty()) {
                    dispatch(type, set, payload);
                }
            }
        };
        if (Looper.myLooper() == handler.getLooper()) {
            delivery.run();
        } else {
            handler.post(delivery);
        }
    }

    public void dispatch(Enum type, EventPayload payload) {
        emit(type, payload);
    }

    /** Calls each listener of the set with the payload, as the event type asks. */
    public abstract void dispatch(Enum type, Set listeners, EventPayload payload);
}
