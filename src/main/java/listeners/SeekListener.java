/*
 * Callback contract with one method, onSeek, receiving a ClickEvent.
 */
package listeners;

public interface SeekListener extends events.EventListener {
    void onSeek(events.ClickEvent event);
}
