package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class InputEvent extends EventPayload {
    public InputEvent(PlayerEvent player) {
        super(player);
    }
}
