/*
 * Callback contract with one method, onFullscreen, receiving a ViewEvent2.
 */
package listeners;

public interface FullscreenListener extends events.EventListener {
    void onFullscreen(events.ViewEvent2 event);
}
