/*
 * Keeps the chapters menu's event dispatchers and its chapter and playlist sources, all given to
 * the constructor. It drops them on release along with the base's playerEvents. The menu is shown
 * and hidden through the base's activeState.
 */
package app.playback.ui;

import app.event.dispatch.EventDispatcher;

import jsbridge.PlayerBridge;

import player.overlay.OverlayController;
import player.playlist.PlaylistViewModel;

/**
 * The chapters menu (ControlElement.CHAPTERS) of the current item.
 */
public final class ChapterState extends ControlComponent {
    public EventDispatcher overlayEvents;
    public OverlayController chaptersProvider;
    public PlaylistViewModel playlistProvider;
    public PlayerBridge eventDispatcher;

    public ChapterState(EventDispatcher playerEvents, EventDispatcher overlayEvents, OverlayController chaptersProvider, PlaylistViewModel playlistProvider, PlayerBridge eventDispatcher) {
        super(playerEvents);
        this.overlayEvents = overlayEvents;
        this.chaptersProvider = chaptersProvider;
        this.playlistProvider = playlistProvider;
        this.eventDispatcher = eventDispatcher;
    }

    @Override
    public final void release() {
        // The base goes first, then this class's four references, so nothing it was given is held
        // afterwards.
        super.release();
        this.overlayEvents = null;
        this.chaptersProvider = null;
        this.playlistProvider = null;
        this.eventDispatcher = null;
    }
}
