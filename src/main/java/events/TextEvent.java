package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class TextEvent extends EventPayload {
    public TextEvent(PlayerEvent player) {
        super(player);
    }
}
