package events;

import player.ui.PlayerEvent;

/** Payload of one player event; it carries no data beyond the player. */
public class BatteryEvent extends EventPayload {
    public BatteryEvent(PlayerEvent player) {
        super(player);
    }
}
