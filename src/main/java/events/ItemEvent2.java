package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class ItemEvent2 extends EventPayload {
    public ItemEvent2(PlayerEvent player) {
        super(player);
    }
}
