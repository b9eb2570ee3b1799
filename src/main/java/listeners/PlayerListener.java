/*
 * Callback contract with one method, onPlayerEvent, receiving an ItemEvent.
 */
package listeners;

public interface PlayerListener extends events.EventListener {
    void onPlayerEvent(events.ItemEvent event);
}
