package listeners;

/**
 * One callback; each notification arrives as an events.TextEvent.
 */
public interface ViewabilityListener extends events.EventListener2 {
    void onViewable(events.TextEvent event);
}
