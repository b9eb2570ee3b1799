/*
 * Stores the given playlist List reference as is; final fixes the reference, not the list's
 * contents.
 */
package events;

import player.ui.PlayerEvent;

/** Playlist loaded. */
public class TextChangeEvent extends EventPayload {
    public final java.util.List playlist;

    public TextChangeEvent(PlayerEvent player, java.util.List playlist) {
        super(player);
        this.playlist = playlist;
    }
}
