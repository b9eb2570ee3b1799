/*
 * Callback contract with one method, onEvent, receiving a ScreenEvent.
 */
package listeners;

public interface ScreenEventListener extends events.EventListener {
    void onEvent(events.ScreenEvent event);
}
