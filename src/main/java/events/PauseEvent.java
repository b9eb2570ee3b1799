package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class PauseEvent extends EventPayload {
    public PauseEvent(PlayerEvent player) {
        super(player);
    }
}
