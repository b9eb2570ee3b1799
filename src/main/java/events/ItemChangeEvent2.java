/*
 * Wraps a single double position that cannot change after the constructor stores it.
 */
package events;

import player.ui.PlayerEvent;

/** Position in seconds. */
public class ItemChangeEvent2 extends EventPayload {
    public final double position;

    public ItemChangeEvent2(PlayerEvent player, double position) {
        super(player);
        this.position = position;
    }
}
