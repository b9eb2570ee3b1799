package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class SearchEvent extends EventPayload {
    public SearchEvent(PlayerEvent player) {
        super(player);
    }
}
