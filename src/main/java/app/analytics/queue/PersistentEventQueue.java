/*
 * A bounded FIFO of events built on LinkedList. After each enqueue, its text form goes to b_2.c
 * under a fixed key. enqueue removes oldest entries to make room, appends the new events in order,
 * and then hands off the text. toString builds the bracketed, comma-separated text. Both methods
 * lock the queue itself, which is the same lock EventSender takes around pop.
 */
package app.analytics.queue;

import app.logging.Logger2;

import android.content.Context;

import com.cyratra.android.global_components.eventsmanager.events.TBLEvent;

import java.util.LinkedList;
import java.util.NoSuchElementException;

public final class PersistentEventQueue extends LinkedList<TBLEvent> {

    /**
     * Static, so every queue instance shares this limit.
     */
    public static int maxSize = 100;

    public Context context;

    public final synchronized void enqueue(TBLEvent... events) {
        int num = events.length;
        // This pops num entries, not just the excess. Example: maxSize 100, size 99, 3 incoming.
        // Since 99 > 97, three head events are removed, leaving 96, and the three new ones bring
        // it to 99.
        if (this.size() > PersistentEventQueue.maxSize - num) {
            for (int i = 0; i < num; i++) {
                try {
                    this.pop();
                } catch (NoSuchElementException e) {
                    Logger2.error("a",
                            "EventsQueue reached max size (" + PersistentEventQueue.maxSize
                                    + ") but can't remove oldest event.");
                }
            }
        }
        for (TBLEvent event : events) {
            this.addLast(event);
        }
        String queueString = toString();
        if (queueString.length() < Integer.MAX_VALUE) {
            com.cyratra.android.utils.b_2.c(this.context, "com.cyratra.android.event_queue_persistance",
                    queueString);
        } else {
            Logger2.warn("a",
                    "Warning: Taboola events queue is fully, not persisting new events (they still exist in memory).");
        }
    }

    @Override
    public final synchronized String toString() {
        String result = "";
        // If building the text throws StringIndexOutOfBoundsException or OutOfMemoryError, the
        // empty string is returned and handed on in place of the contents.
        try {
            // An empty queue yields an empty string, not "[]".
            if (this.isEmpty()) {
                return result;
            }
            StringBuilder builder = new StringBuilder("[");
            for (TBLEvent event : this) {
                // A length above 1 means an event already follows the opening bracket, so every
                // event except the first gets a separator in front.
                if (builder.length() > 1) {
                    builder.append(", ");
                }
                builder.append(event.toString());
            }
            result = builder.append("]").toString();
        } catch (StringIndexOutOfBoundsException | OutOfMemoryError e) {
        }
        return result;
    }
}
