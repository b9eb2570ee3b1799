/*
 * Implemented by CuePointManager, whose onTime receives an ItemChangeEvent2 here.
 */
package listeners;

public interface TimeListener extends events.EventListener {
    void onTime(events.ItemChangeEvent2 event);
}
