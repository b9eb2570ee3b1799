package events;

import player.ui.PlayerEvent;

/**
 * Base of the player's event payloads: each event carries the player that sent it.
 */
public class EventPayload {
    public final PlayerEvent player;

    public EventPayload(PlayerEvent player) {
        this.player = player;
    }

    public PlayerEvent getPlayer() {
        return player;
    }
}
