/*
 * Implemented by CuePointManager, whose onPlay receives a SpeedEvent here.
 */
package listeners;

public interface PlayListener extends events.EventListener {
    void onPlay(events.SpeedEvent event);
}
