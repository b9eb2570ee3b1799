package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class ConnectionErrorEvent extends EventPayload {
    /** The caption cues of a caption text event. */
    public java.util.List cues;

    public ConnectionErrorEvent(PlayerEvent player) {
        super(player);
    }

    public ConnectionErrorEvent(PlayerEvent player, java.util.List cues) {
        super(player);
        this.cues = cues;
    }
}
