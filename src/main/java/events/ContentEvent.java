package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class ContentEvent extends EventPayload {
    public ContentEvent(PlayerEvent player) {
        super(player);
    }
}
