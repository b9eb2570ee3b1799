/*
 * Callback contract with one method, onMute, receiving a NavigationEvent.
 */
package listeners;

public interface MuteListener extends events.EventListener {
    void onMute(events.NavigationEvent event);
}
