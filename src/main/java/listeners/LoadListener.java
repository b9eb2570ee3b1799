/*
 * Callback contract with one method, onLoad, receiving a LoadEvent.
 */
package listeners;

public interface LoadListener extends events.EventListener {

    void onLoad(events.LoadEvent event);
}
