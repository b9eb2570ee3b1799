package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class ItemEvent extends EventPayload {
    public ItemEvent(PlayerEvent player) {
        super(player);
    }
}
