/*
 * Event listener contract whose single method, onReady, takes no arguments.
 */
package listeners;

public interface ReadyListener extends events.EventListener {
    void onReady();
}
