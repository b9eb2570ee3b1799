package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class LayoutEvent extends EventPayload {
    public LayoutEvent(PlayerEvent player) {
        super(player);
    }
}
