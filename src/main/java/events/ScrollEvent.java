/*
 * Holds one boolean, fixed in the constructor and read through the public field.
 */
package events;

import player.ui.PlayerEvent;

/** Muted flag. */
public class ScrollEvent extends EventPayload {
    public final boolean muted;

    public ScrollEvent(PlayerEvent player, boolean muted) {
        super(player);
        this.muted = muted;
    }
}
