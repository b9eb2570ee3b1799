package events;

import player.ui.PlayerEvent;

/** Quality levels and the index of the current one. */
public class ItemSelectEvent extends EventPayload {
    public final java.util.ArrayList levels;
    public final int currentIndex;

    public ItemSelectEvent(PlayerEvent player, java.util.ArrayList levels, int currentIndex) {
        super(player);
        this.levels = levels;
        this.currentIndex = currentIndex;
    }
}
