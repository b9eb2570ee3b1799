package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class CursorEvent extends EventPayload {
    public CursorEvent(PlayerEvent player) {
        super(player);
    }
}
