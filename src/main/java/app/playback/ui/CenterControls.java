/*
 * Holds the center buttons' collaborators and reacts to menus and overlays covering the player.
 * onVisibilityChanged records the cover in covered and hides the buttons when they are covered.
 * Being uncovered only clears the flag and does not show them again, so showing them is left to
 * whoever calls setActive. resetVisibility returns to the hidden, uncovered state, and release
 * drops the references.
 */
package app.playback.ui;

import app.core.MiscDispatcher;
import app.event.dispatch.EventDispatcher;
import app.event.dispatch.PlaybackEventRouter;
import app.ui.controls.LoadingFragment;

import controls.ControlsCallback;
import controls.ControlsContainer;

import jsbridge.PlayerBridge;

import player.controls.model.ControlsModel;
import player.host.PlayerHost;
import player.host.PlayerState;

/**
 * The play/pause, rewind and next buttons in the middle of the player
 * (ControlElement.CENTER_CONTROLS). They step aside while a menu or overlay covers the player.
 */
public final class CenterControls extends ControlComponent implements ControlsCallback {
    public ControlsModel controlsModel;
    public PlayerHost environment;
    public PlayerBridge eventDispatcher;
    public MiscDispatcher host;
    public EventDispatcher errorEvents;
    public PlaybackEventRouter controlsRouter;
    public EventDispatcher playlistEvents;
    public PlaybackEventRouter playbackRouter;
    public EventDispatcher stateEvents;
    public EventDispatcher overlayEvents;
    public EventDispatcher metadataEvents;
    public ControlsContainer controller;
    public PlayerState playerState;
    public LoadingFragment loading;
    /**
     * Last cover report: written by onVisibilityChanged and reset to false by resetVisibility.
     */
    public boolean covered;

    public CenterControls(ControlsModel controlsModel, PlayerHost environment, PlayerBridge eventDispatcher, MiscDispatcher host, EventDispatcher errorEvents, EventDispatcher playerEvents, PlaybackEventRouter controlsRouter, EventDispatcher playlistEvents, PlaybackEventRouter playbackRouter, EventDispatcher stateEvents, EventDispatcher overlayEvents, EventDispatcher metadataEvents, ControlsContainer controller, ControlsContainer controlsContainer, PlayerState playerState, LoadingFragment loading) {
        // playerEvents goes to ControlComponent, which owns it and clears it on release.
        super(playerEvents);
        this.controlsModel = controlsModel;
        this.environment = environment;
        this.eventDispatcher = eventDispatcher;
        this.host = host;
        this.errorEvents = errorEvents;
        this.controlsRouter = controlsRouter;
        this.playlistEvents = playlistEvents;
        this.playbackRouter = playbackRouter;
        this.stateEvents = stateEvents;
        this.overlayEvents = overlayEvents;
        this.metadataEvents = metadataEvents;
        this.controller = controller;
        this.playerState = playerState;
        this.loading = loading;
    }

    /** A menu or overlay covers the player (true) or went away (false). */
    @Override
    public final void onVisibilityChanged(boolean visible) {
        // Stored for both true and false before any hiding, so the flag matches the latest report
        // even when the buttons are already hidden.
        this.covered = visible;
        // Only a cover hides them. A false report leaves activeState as it was, for example still
        // FALSE after an earlier cover.
        if (visible) {
            setActive(Boolean.FALSE);
        }
    }

    /** Back to the state after setup: nothing covers the controls and they are hidden. */
    public final void resetVisibility() {
        this.covered = false;
        // This is the same FALSE that setup posts, so after a reset the view shows the buttons
        // hidden until setActive(TRUE) is called.
        setActive(Boolean.FALSE);
    }

    @Override
    public final void release() {
        // super.release clears playerEvents, and the fields below are nulled after it, so methods
        // that reach these fields must not run once the component is released.
        super.release();
        this.controlsModel = null;
        this.environment = null;
        this.eventDispatcher = null;
        this.host = null;
        this.errorEvents = null;
        this.controlsRouter = null;
        this.playlistEvents = null;
        this.playbackRouter = null;
        this.stateEvents = null;
        this.overlayEvents = null;
        this.metadataEvents = null;
        this.controller = null;
        this.playerState = null;
        this.loading = null;
    }
}
