package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class FocusChangeEvent extends EventPayload {
    public FocusChangeEvent(PlayerEvent player) {
        super(player);
    }
}
