package ui;

import player.ui.PlayerEvent;

/**
 * Told about the player it listens to.
 */
public interface PlayerEventListener {
    void onEvent(PlayerEvent event);
}
