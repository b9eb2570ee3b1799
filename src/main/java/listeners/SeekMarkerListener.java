/*
 * Callback contract with one method, onSeekMarker, receiving a SelectionEvent.
 */
package listeners;

public interface SeekMarkerListener extends events.EventListener {
    void onSeekMarker(events.SelectionEvent event);
}
