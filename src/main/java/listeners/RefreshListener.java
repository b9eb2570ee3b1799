/*
 * Callback contract with one method, onRefresh, receiving a DataEvent.
 */
package listeners;

public interface RefreshListener extends events.EventListener {
    void onRefresh(events.DataEvent refreshEvent);
}
