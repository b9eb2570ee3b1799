package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class MediaEvent extends EventPayload {
    public MediaEvent(PlayerEvent player) {
        super(player);
    }
}
