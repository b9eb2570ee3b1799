/*
 * Keeps the controls container's playback settings bridge, its playlist and state dispatchers and
 * its controls router, all given to the constructor. Showing and hiding go through the base's
 * activeState.
 */
package app.playback.ui;

import app.event.dispatch.EventDispatcher;
import app.event.dispatch.PlaybackEventRouter;
import app.related.PlayerScriptBridge;

/**
 * The container that holds the player controls (ControlElement.PLAYER_CONTROLS_CONTAINER).
 */
public final class PlayerControlsContainer extends ControlComponent {
    public PlayerScriptBridge playbackSettings;
    public EventDispatcher playlistEvents;
    public EventDispatcher stateEvents;
    public PlaybackEventRouter controlsRouter;

    public PlayerControlsContainer(EventDispatcher playerEvents, PlayerScriptBridge playbackSettings, EventDispatcher playlistEvents, EventDispatcher stateEvents, PlaybackEventRouter controlsRouter) {
        super(playerEvents);
        this.playbackSettings = playbackSettings;
        this.playlistEvents = playlistEvents;
        this.stateEvents = stateEvents;
        this.controlsRouter = controlsRouter;
    }

    @Override
    public final void release() {
        // The base clears playerEvents, and then the four references go, leaving only activeState
        // and title from the base.
        super.release();
        this.playbackSettings = null;
        this.playlistEvents = null;
        this.stateEvents = null;
        this.controlsRouter = null;
    }
}
