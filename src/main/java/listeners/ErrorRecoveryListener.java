/*
 * Callback contract with one method, onErrorRecovery, receiving a ToggleEvent.
 */
package listeners;

public interface ErrorRecoveryListener extends events.EventListener {
    void onErrorRecovery(events.ToggleEvent event);
}
