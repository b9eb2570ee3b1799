/*
 * Callback contract with one method, onCue, receiving a ResponseEvent.
 */
package listeners;

public interface CueListener extends events.EventListener {

    void onCue(events.ResponseEvent event);
}
