/*
 * Fills in session and publisher details on a batch of analytics events, then hands the batch to a
 * shared EventSender. The constructor only stores references. sendWithSession changes each
 * non-null event in place, then, holding the sender's monitor, enqueues the whole array and
 * flushes it if the sender is enabled.
 */
package app.analytics.queue;

import com.cyratra.android.TBLPublisherInfo;
import com.cyratra.android.global_components.eventsmanager.TBLSessionInfo;
import com.cyratra.android.global_components.eventsmanager.events.TBLMobileEvent;

public final class EventBatch {

    public final EventSender queue;
    public final TBLMobileEvent[] events;
    public final TBLPublisherInfo publisherInfo;

    public EventBatch(EventSender queue, TBLMobileEvent[] events, TBLPublisherInfo publisherInfo) {
        this.queue = queue;
        this.events = events;
        this.publisherInfo = publisherInfo;
    }

    public final void sendWithSession(TBLSessionInfo sessionInfo) {
        for (TBLMobileEvent event : this.events) {
            // Null slots are not filled in, but they are still in the array that is passed to
            // enqueue.
            if (event != null) {
                event.setSessionId(sessionInfo.getSessionId());
                event.setResponseId(sessionInfo.getResponseId());
                event.setPublisherName(this.publisherInfo.getPublisherName());
                event.setApiKey(this.publisherInfo.getApiKey());
            }
        }
        EventSender sender = this.queue;
        TBLMobileEvent[] batchEvents = this.events;
        // Holding the sender's lock keeps the enabled check, enqueue and flush together.
        // flushQueue locks the same object, so calling it here re-enters the lock instead of
        // blocking.
        synchronized (sender) {
            // When the sender is disabled, the filled-in events are neither queued nor handed on.
            if (sender.enabled) {
                sender.eventQueue.enqueue(batchEvents);
                sender.flushQueue();
            }
        }
    }
}
