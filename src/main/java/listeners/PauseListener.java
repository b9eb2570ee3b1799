/*
 * Callback contract with one method, onPause, receiving a TrackChangePayload.
 */
package listeners;

public interface PauseListener extends events.EventListener {
    void onPause(events.TrackChangePayload event);
}
