/*
 * Event listener contract whose single method, onStart, takes no arguments.
 */
package listeners;

public interface StartListener extends events.EventListener {
    void onStart();
}
