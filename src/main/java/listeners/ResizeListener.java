/*
 * Callback contract with one method, onResize, receiving an ItemEvent2.
 */
package listeners;

public interface ResizeListener extends events.EventListener {
    void onResize(events.ItemEvent2 event);
}
