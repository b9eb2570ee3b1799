/*
 * Callback contract with one method, onItemChanged, receiving a TextChangeEvent.
 */
package listeners;

public interface ItemListener extends events.EventListener {
    void onItemChanged(events.TextChangeEvent playerItem);
}
