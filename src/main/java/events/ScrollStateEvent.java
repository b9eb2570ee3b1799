/*
 * Keeps the caller's ArrayList reference itself; the field is final, but the list contents stay
 * mutable.
 */
package events;

import player.ui.PlayerEvent;

/** Items of a list event. */
public class ScrollStateEvent extends EventPayload {
    public final java.util.ArrayList items;

    public ScrollStateEvent(PlayerEvent player, java.util.ArrayList items) {
        super(player);
        this.items = items;
    }
}
