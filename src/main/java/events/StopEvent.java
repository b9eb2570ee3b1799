package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class StopEvent extends EventPayload {
    public StopEvent(PlayerEvent player) {
        super(player);
    }
}
