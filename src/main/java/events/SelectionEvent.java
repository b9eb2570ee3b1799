package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class SelectionEvent extends EventPayload {
    public SelectionEvent(PlayerEvent player) {
        super(player);
    }
}
