/*
 * Event listener contract whose single method, onComplete, takes no arguments.
 */
package listeners;

public interface CompletionListener extends events.EventListener {
    void onComplete();
}
