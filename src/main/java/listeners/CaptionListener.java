package listeners;

/**
 * One callback; each notification arrives as an events.ContentEvent.
 */
public interface CaptionListener extends events.EventListener2 {
    void onCaption(events.ContentEvent event);
}
