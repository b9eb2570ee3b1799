/*
 * The offset is an int fixed at construction and read straight from the field.
 */
package events;

import player.ui.PlayerEvent;

/** Seek offset. */
public class LoadEvent extends EventPayload {
    public final int offset;

    public LoadEvent(PlayerEvent player, int offset) {
        super(player);
        this.offset = offset;
    }
}
