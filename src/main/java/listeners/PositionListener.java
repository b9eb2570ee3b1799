/*
 * Callback contract with one method, onPosition, receiving an ItemSelectEvent.
 */
package listeners;

public interface PositionListener extends events.EventListener {
    void onPosition(events.ItemSelectEvent event);
}
