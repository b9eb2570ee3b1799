package events;

import player.ui.PlayerEvent;

/** Ad break end; type of the break. */
public class AdBreakEvent extends EventPayload {
    public final int type;

    public AdBreakEvent(PlayerEvent player, int type) {
        super(player);
        this.type = type;
    }
}
