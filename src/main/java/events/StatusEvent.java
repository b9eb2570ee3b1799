package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class StatusEvent extends EventPayload {
    public StatusEvent(PlayerEvent player) {
        super(player);
    }
}
