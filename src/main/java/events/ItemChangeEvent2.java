package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class ItemChangeEvent2 extends EventPayload {
    public ItemChangeEvent2(PlayerEvent player) {
        super(player);
    }
}
