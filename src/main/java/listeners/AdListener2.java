/*
 * Callback contract with one method, onAd, receiving an AdBreakEvent.
 */
package listeners;

public interface AdListener2 extends events.EventListener {
    void onAd(events.AdBreakEvent event);
}
