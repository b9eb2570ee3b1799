package listeners;

/**
 * One callback; each notification arrives as an events.ItemSelectEvent.
 */
public interface PositionListener extends events.EventListener2 {
    void onPosition(events.ItemSelectEvent event);
}
