package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class VisibilityEvent extends EventPayload {
    public VisibilityEvent(PlayerEvent player) {
        super(player);
    }
}
