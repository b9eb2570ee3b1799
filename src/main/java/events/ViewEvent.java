package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class ViewEvent extends EventPayload {
    public ViewEvent(PlayerEvent player) {
        super(player);
    }
}
