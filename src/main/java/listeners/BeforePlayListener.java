/*
 * Event listener contract whose single method, onBeforePlay, takes no arguments.
 */
package listeners;

public interface BeforePlayListener extends events.EventListener {

    void onBeforePlay();

}
