package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class RetryEvent extends EventPayload {
    public RetryEvent(PlayerEvent player) {
        super(player);
    }
}
