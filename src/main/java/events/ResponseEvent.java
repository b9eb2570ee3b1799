package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class ResponseEvent extends EventPayload {
    public ResponseEvent(PlayerEvent player) {
        super(player);
    }
}
