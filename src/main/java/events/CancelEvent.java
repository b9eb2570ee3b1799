package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class CancelEvent extends EventPayload {
    public CancelEvent(PlayerEvent player) {
        super(player);
    }
}
