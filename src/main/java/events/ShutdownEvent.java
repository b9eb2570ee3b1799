package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class ShutdownEvent extends EventPayload {
    public ShutdownEvent(PlayerEvent player) {
        super(player);
    }
}
