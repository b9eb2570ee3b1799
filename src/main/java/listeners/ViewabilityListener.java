/*
 * Callback contract with one method, onViewable, receiving a TextEvent.
 */
package listeners;

public interface ViewabilityListener extends events.EventListener {
    void onViewable(events.TextEvent event);
}
