/*
 * Callback contract that receives player events one PlayerEvent at a time.
 */
package player.ui;

public interface ControlListener {
    void onEvent(PlayerEvent playerEvent);
}
