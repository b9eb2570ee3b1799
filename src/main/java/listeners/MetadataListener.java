/*
 * Callback contract with one method, onMetadata, receiving a ViewEvent.
 */
package listeners;

public interface MetadataListener extends events.EventListener {
    void onMetadata(events.ViewEvent event);
}
