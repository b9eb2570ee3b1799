/*
 * Callback contract with one method, onState, receiving a ScrollStateEvent.
 */
package listeners;

public interface StateListener extends events.EventListener {
    void onState(events.ScrollStateEvent event);
}
