/*
 * Callback contract with one method, onControl, receiving a BufferEvent.
 */
package listeners;

public interface ControlListener extends events.EventListener {
    void onControl(events.BufferEvent event);
}
