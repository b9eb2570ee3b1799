package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class SpeedEvent extends EventPayload {
    public SpeedEvent(PlayerEvent player) {
        super(player);
    }
}
