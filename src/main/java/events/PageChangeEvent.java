package events;

import player.ui.PlayerEvent;

/** Fullscreen state of the player (LoadMode dispatcher). */
public class PageChangeEvent extends EventPayload {
    public final boolean fullscreen;
    /** The playlist index of a track change (NextUpPresenter.onTrack). */
    public int index;

    public PageChangeEvent(PlayerEvent player, boolean fullscreen) {
        super(player);
        this.fullscreen = fullscreen;
    }
}
