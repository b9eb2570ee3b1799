package listeners;

/**
 * One callback; each notification arrives as an events.TrackChangePayload.
 */
public interface PauseListener extends events.EventListener2 {
    void onPause(events.TrackChangePayload event);
}
