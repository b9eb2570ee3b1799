/*
 * Callback contract with one method, onError, receiving a ZoomEvent.
 */
package listeners;

public interface ErrorListener extends events.EventListener {
    void onError(events.ZoomEvent event);
}
