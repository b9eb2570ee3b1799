package listeners;

/**
 * One callback; each notification arrives as an events.ChangeEvent.
 */
public interface BufferingListener extends events.EventListener2 {
    void onBuffering(events.ChangeEvent event);
}
