/*
 * Callback contract with one method, onDuration, receiving a ScrollEvent.
 */
package listeners;

public interface DurationListener extends events.EventListener {
    void onDuration(events.ScrollEvent event);
}
