/*
 * Callback contract with one method, onAudio, receiving a MuteEvent.
 */
package listeners;

public interface AudioListener extends events.EventListener {
    void onAudio(events.MuteEvent event);
}
