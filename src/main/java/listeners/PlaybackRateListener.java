/*
 * Callback contract with one method, onPlaybackRate, receiving a VisibilityEvent.
 */
package listeners;

public interface PlaybackRateListener extends events.EventListener {
    void onPlaybackRate(events.VisibilityEvent event);
}
