/*
 * Drains a PersistentEventQueue one event at a time and sends each event through the network
 * manager. flushQueue pops an event while holding the queue's lock, gives the text of what remains
 * to b_2.c with the context and a fixed key, and then sends the event after that lock is released.
 * The callback is a MiscDispatcher built from the event and this sender. The enabled flag gates
 * every flush.
 */
package app.analytics.queue;

import app.logging.Logger2;

import app.core.MiscDispatcher;

import com.cyratra.android.global_components.eventsmanager.events.TBLEvent;
import com.cyratra.android.global_components.network.TBLNetworkManager;

import eventstore.EventStore;

import java.util.NoSuchElementException;

public final class EventSender {

    public PersistentEventQueue eventQueue;
    public TBLNetworkManager networkManager;
    public boolean enabled;
    public EventStore store;

    public static final int INITIAL_SIZE = 0;

    public final synchronized void flushQueue() {
        if (!this.enabled) {
            return;
        }
        // The count is taken once. Events added during the loop wait for a later flush. If another
        // thread empties the queue first, pop throws, and that pass does nothing.
        int size = this.eventQueue.size();
        for (int i = INITIAL_SIZE; i < size; i++) {
            PersistentEventQueue queue = this.eventQueue;
            TBLEvent event = null;
            synchronized (queue) {
                try {
                    event = queue.pop();
                    // persist what is left after taking the event off the queue
                    String queueString = queue.toString();
                    if (queueString.length() < Integer.MAX_VALUE) {
                        com.cyratra.android.utils.b_2.c(queue.context,
                                "com.cyratra.android.event_queue_persistance", queueString);
                    } else {
                        Logger2.warn("a",
                                "Warning: Taboola events queue is fully, not persisting new events (they still exist in memory).");
                    }
                } catch (NoSuchElementException e) {
                }
            }
            // event stays null when pop threw, so nothing is sent for that pass.
            if (event != null) {
                // Sending runs outside the queue lock, so other threads can enqueue while the
                // network call is in progress.
                event.sendEvent(this.networkManager, new MiscDispatcher(event, this));
            }
        }
    }
}
