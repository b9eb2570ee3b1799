package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class ActionEvent extends EventPayload {
    public ActionEvent(PlayerEvent player) {
        super(player);
    }
}
