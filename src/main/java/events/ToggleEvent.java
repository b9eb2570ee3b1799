/*
 * Pairs the player with one boolean that is fixed at construction and read through the public
 * final field.
 */
package events;

import player.ui.PlayerEvent;

/** Fullscreen flag. */
public class ToggleEvent extends EventPayload {
    public final boolean fullscreen;

    public ToggleEvent(PlayerEvent player, boolean fullscreen) {
        super(player);
        this.fullscreen = fullscreen;
    }
}
