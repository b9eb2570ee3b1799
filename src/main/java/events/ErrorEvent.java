package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class ErrorEvent extends EventPayload {
    public ErrorEvent(PlayerEvent player) {
        super(player);
    }
}
