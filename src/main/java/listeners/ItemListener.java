package listeners;

/**
 * One callback; each notification arrives as an events.TextChangeEvent.
 */
public interface ItemListener extends events.EventListener2 {
    void onItemChanged(events.TextChangeEvent playerItem);
}
