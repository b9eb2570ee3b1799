package listeners;

/**
 * CuePointManager implements this to schedule cues and fire the queued ones on play.
 */
public interface PlayListener extends events.EventListener2 {
    void onPlay(events.SpeedEvent event);
}
