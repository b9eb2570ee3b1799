package events;

import player.ui.PlayerEvent;

/** Ad state change; state 3 is playing. */
public class ViewEvent2 extends EventPayload {
    public final int state;

    public ViewEvent2(PlayerEvent player, int state) {
        super(player);
        this.state = state;
    }
}
