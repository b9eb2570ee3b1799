/*
 * Callback contract with one method, onCaption, receiving a ContentEvent.
 */
package listeners;

public interface CaptionListener extends events.EventListener {
    void onCaption(events.ContentEvent event);
}
