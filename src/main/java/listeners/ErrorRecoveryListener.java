package listeners;

/**
 * One callback; each notification arrives as an events.ToggleEvent.
 */
public interface ErrorRecoveryListener extends events.EventListener2 {
    void onErrorRecovery(events.ToggleEvent event);
}
