package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class NavigationEvent extends EventPayload {
    public NavigationEvent(PlayerEvent player) {
        super(player);
    }
}
