package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class ConnectionErrorEvent extends EventPayload {
    public ConnectionErrorEvent(PlayerEvent player) {
        super(player);
    }
}
