/*
 * Event listener contract whose single method, onClipEnd, takes no arguments.
 */
package listeners;

public interface ClipListener extends events.EventListener {
    void onClipEnd();
}
