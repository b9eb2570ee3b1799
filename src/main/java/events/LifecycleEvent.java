package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class LifecycleEvent extends EventPayload {
    public LifecycleEvent(PlayerEvent player) {
        super(player);
    }
}
