/*
 * Callback contract with one method, onShare, receiving an ActionEvent.
 */
package listeners;

public interface ShareListener extends events.EventListener {
    void onShare(events.ActionEvent event);
}
