package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class ZoomEvent extends EventPayload {
    public ZoomEvent(PlayerEvent player) {
        super(player);
    }
}
