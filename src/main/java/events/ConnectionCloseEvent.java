package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class ConnectionCloseEvent extends EventPayload {
    public ConnectionCloseEvent(PlayerEvent player) {
        super(player);
    }
}
