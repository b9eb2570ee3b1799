package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class WindowEvent extends EventPayload {
    public WindowEvent(PlayerEvent player) {
        super(player);
    }
}
