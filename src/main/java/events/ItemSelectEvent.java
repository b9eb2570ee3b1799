package events;

import player.ui.PlayerEvent;

/** Items of a list event. */
public class ItemSelectEvent extends EventPayload {
    public final java.util.ArrayList items;

    public ItemSelectEvent(PlayerEvent player, java.util.ArrayList items) {
        super(player);
        this.items = items;
    }
}
