package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class ResizeEvent extends EventPayload {
    public ResizeEvent(PlayerEvent player) {
        super(player);
    }
}
