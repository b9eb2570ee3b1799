package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class StartEvent extends EventPayload {
    public StartEvent(PlayerEvent player) {
        super(player);
    }
}
