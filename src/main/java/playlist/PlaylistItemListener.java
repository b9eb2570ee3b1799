/*
 * Keeps a list that is emptied whenever the playlist moves to a new item. register() subscribes
 * this object to PLAYLIST_ITEM events on the dispatcher, and each onPlaylistItem call clears
 * items. Both fields must be set before register() is called and before the first event arrives.
 */
package playlist;

import app.event.dispatch.EventDispatcher;

import eventtypes.EventCategory;

import events.ItemChangeEvent;

import java.util.ArrayList;

import listeners.PlaylistListener;

import registration.Registrable;

public final class PlaylistItemListener implements Registrable, PlaylistListener {
    public ArrayList items;
    public EventDispatcher playlistController;

    @Override
    public final void onPlaylistItem(ItemChangeEvent itemChangeEvent) {
        this.items.clear();
    }

    @Override
    public final void register() {
        EventCategory eventCategory = EventCategory.PLAYLIST_ITEM;
        this.playlistController.addListener(eventCategory, this);
    }
}
