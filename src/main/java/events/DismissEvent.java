package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class DismissEvent extends EventPayload {
    public DismissEvent(PlayerEvent player) {
        super(player);
    }
}
