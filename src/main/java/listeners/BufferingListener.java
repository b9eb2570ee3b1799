/*
 * Callback contract with one method, onBuffering, receiving a ChangeEvent.
 */
package listeners;

public interface BufferingListener extends events.EventListener {
    void onBuffering(events.ChangeEvent event);
}
