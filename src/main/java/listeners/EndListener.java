/*
 * Event listener contract whose single method, onEnd, takes no arguments.
 */
package listeners;

public interface EndListener extends events.EventListener {
    void onEnd();
}
