package listeners;

/**
 * One callback; each notification arrives as an events.ZoomEvent.
 */
public interface ErrorListener extends events.EventListener2 {
    void onError(events.ZoomEvent event);
}
