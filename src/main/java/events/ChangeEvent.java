package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class ChangeEvent extends EventPayload {
    public ChangeEvent(PlayerEvent player) {
        super(player);
    }
}
