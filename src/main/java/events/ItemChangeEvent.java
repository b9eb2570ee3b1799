package events;

import player.ui.PlayerEvent;

/** Playlist item change: index and item of the new item. */
public class ItemChangeEvent extends EventPayload {
    public final int index;
    public final com.jwplayer.pub.api.media.playlists.PlaylistItem item;

    public ItemChangeEvent(PlayerEvent player, int index, com.jwplayer.pub.api.media.playlists.PlaylistItem item) {
        super(player);
        this.index = index;
        this.item = item;
    }
}
