/*
 * Callback contract with one method, onRate, receiving a WindowEvent.
 */
package listeners;

public interface RateListener extends events.EventListener {
    void onRate(events.WindowEvent event);
}
