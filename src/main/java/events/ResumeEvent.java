package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class ResumeEvent extends EventPayload {
    public ResumeEvent(PlayerEvent player) {
        super(player);
    }
}
