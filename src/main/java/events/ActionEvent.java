package events;

import player.ui.PlayerEvent;

/** Visual quality change: mode and reason of the change. */
public class ActionEvent extends EventPayload {
    public final int mode;
    public final int reason;

    public ActionEvent(PlayerEvent player, int mode, int reason) {
        super(player);
        this.mode = mode;
        this.reason = reason;
    }
}
