package player.playlist;

import android.content.Context;

import app.event.dispatch.EventDispatcher;

/**
 * The playlist as the player controls read it (chapters menu, control bar).
 */
public final class PlaylistViewModel {
    public final Context context;
    public final EventDispatcher playlistEvents;

    public PlaylistViewModel(Context context, EventDispatcher playlistEvents) {
        this.context = context;
        this.playlistEvents = playlistEvents;
    }
}
