package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class RefreshEvent extends EventPayload {
    public RefreshEvent(PlayerEvent player) {
        super(player);
    }
}
