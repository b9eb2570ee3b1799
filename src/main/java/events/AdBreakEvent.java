package events;

import player.ui.PlayerEvent;

/** Ad break end. */
public class AdBreakEvent extends EventPayload {
    public AdBreakEvent(PlayerEvent player) {
        super(player);
    }
}
