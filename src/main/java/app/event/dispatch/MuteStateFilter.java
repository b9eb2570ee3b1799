package app.event.dispatch;

import android.os.Handler;

import events.EventListener;
import events.EventPayload;
import events.MuteEvent;

import listeners.AudioListener;

import handlers.HandlerDispatchBase;

import eventtypes.ConnectionState;

import java.util.Iterator;
import java.util.Set;

/**
 * Forwards mute events to audio listeners only when the event's muted flag equals expectedMuted.
 */
public final class MuteStateFilter extends HandlerDispatchBase {

    /**
     * While this is null, no mute event is delivered.
     */
    public Boolean expectedMuted = null;

    public MuteStateFilter(Handler handler) {
        super(handler);
    }

    @Override
    public final void dispatch(Enum eventType, Set listeners, EventPayload payload) {
        // Only the ConnectionState mapped to case 1 is handled. Every other state is dropped
        // silently.
        ConnectionState state = (ConnectionState)eventType;
        switch (ConnectionStateSwitchMap.connectionStateOrdinals[state.ordinal()]) {
            case 1:
                MuteEvent event = (MuteEvent)payload;
                if (expectedMuted != null && event.muted == this.expectedMuted) {
                    Iterator<EventListener> iter = ((Set<EventListener>) listeners).iterator();
                    while (iter.hasNext()) {
                        EventListener listener = iter.next();
                        ((AudioListener)listener).onAudio(event);
                    }
                }
                break;
            default:
                break;
        }
    }
}
