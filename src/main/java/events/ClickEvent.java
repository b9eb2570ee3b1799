/*
 * Carries a raw ArrayList of levels set once in the constructor; its element type is unchecked.
 */
package events;

import player.ui.PlayerEvent;

/** Quality levels. */
public class ClickEvent extends EventPayload {
    public final java.util.ArrayList levels;

    public ClickEvent(PlayerEvent player, java.util.ArrayList levels) {
        super(player);
        this.levels = levels;
    }
}
