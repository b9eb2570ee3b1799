package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class QualityEvent extends EventPayload {
    public QualityEvent(PlayerEvent player) {
        super(player);
    }
}
