/*
 * Callback contract with one method, onTrack, receiving a PageChangeEvent.
 */
package listeners;

public interface TrackListener extends events.EventListener {
    void onTrack(events.PageChangeEvent event);
}
