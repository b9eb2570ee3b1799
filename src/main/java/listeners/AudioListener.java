package listeners;

/**
 * One callback; each notification arrives as an events.MuteEvent.
 */
public interface AudioListener extends events.EventListener2 {
    void onAudio(events.MuteEvent event);
}
