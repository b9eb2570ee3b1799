/*
 * Handles the result of an HTTP event send. On failure it logs the error and re-enqueues the event
 * on a persistent queue so it can be sent again; on success it only logs. The holder must be a
 * MiscDispatcher whose primary is the sent TBLEvent and whose secondary is the EventSender that
 * owns the queue.
 */
package app.events;

import app.logging.Logger2;

import app.analytics.queue.EventSender;
import app.analytics.queue.PersistentEventQueue;
import app.core.MiscDispatcher;

import com.cyratra.android.global_components.eventsmanager.events.TBLEvent;
import com.cyratra.lightnetwork.protocols.http.HttpError;
import com.cyratra.lightnetwork.protocols.http.HttpManager;
import com.cyratra.lightnetwork.protocols.http.HttpResponse;

public final class EventSendCallback implements HttpManager.NetworkResponse {
    public final EventHolder delegate;

    public EventSendCallback(EventHolder holder) {
        this.delegate = holder;
    }

    @Override
    public final void onError(HttpError error) {
        Logger2.logDebug("eventsmanager", "TaboolaMobileEvent | extendedSend()| error: " + error.toString());
        TBLEvent[] events = new TBLEvent[1];
        MiscDispatcher dispatcher = (MiscDispatcher) this.delegate;
        // getClass() throws NullPointerException here if delegate is null, before any queue work.
        dispatcher.getClass();
        Logger2.logDebug("c", "Failed sending event, adding back to queue.");
        PersistentEventQueue queue = ((EventSender) dispatcher.secondary).eventQueue;
        events[0] = (TBLEvent) dispatcher.primary;
        queue.enqueue(events);
    }

    @Override
    public final void onResponse(HttpResponse response) {
        ((MiscDispatcher) this.delegate).getClass();
        Logger2.logDebug("c", "Event sent successfully.");
    }
}
