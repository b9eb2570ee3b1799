package events;

import player.ui.PlayerEvent;

/** Quality level change: index of the new level. */
public class WindowEvent extends EventPayload {
    public final int index;

    public WindowEvent(PlayerEvent player, int index) {
        super(player);
        this.index = index;
    }
}
