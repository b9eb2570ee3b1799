/*
 * Gathers the control bar's collaborators, passed once through a long constructor, and the
 * LiveData values its view reads for the seekable range, the progress and the cues. The bar hides
 * when a menu or overlay covers the player; PlayerUpdateAction kind 1 reports this through
 * onVisibilityChanged, which records it in covered. release clears the collaborator references but
 * keeps handler, controlsAction, controlsListener and the three LiveData values.
 */
package app.playback.ui;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import actions.ControlsAction;

import app.event.dispatch.EventDispatcher;
import app.event.dispatch.PlaybackEventRouter;
import app.related.PlayerScriptBridge;
import app.related.RelatedFeedController;
import app.ui.controls.LoadingFragment;

import controls.ControlsCallback;
import controls.ControlsContainer;

import jsbridge.PlayerBridge;

import listeners.ControlsListener;

import player.controls.model.ControlsModel;
import player.ads.AdScheduleHandler;
import player.host.PlayerHost;
import player.host.PlayerState;
import player.playlist.PlaylistViewModel;

/**
 * The control bar (ControlElement.CONTROLBAR): seek bar with its progress, the seekable range
 * (playlistView) and the cue marks, and the buttons beside it. locked and animating keep it from
 * being shown or hidden half-way.
 */
public class ControlBar extends ControlComponent implements ControlsCallback {
    /**
     * Final, so release cannot clear it. It is the only constructor argument stored in a final
     * field.
     */
    public final Handler handler;
    public ControlsModel controlsModel;
    public PlayerHost environment;
    public PlayerBridge eventDispatcher;
    public RelatedFeedController relatedFeed;
    public EventDispatcher errorEvents;
    public PlaybackEventRouter controlsRouter;
    public EventDispatcher playlistEvents;
    public EventDispatcher controlBarEvents;
    public EventDispatcher overlayEvents;
    public PlaybackEventRouter playbackRouter;
    public EventDispatcher captionsEvents;
    public EventDispatcher secondaryControlBarEvents;
    public PlayerScriptBridge playbackSettings;
    public EventDispatcher stateEvents;
    public ControlsAction controlsAction;
    public ControlsListener controlsListener;
    /**
     * Nulled on release, unlike controlsAction and controlsListener stored just above it.
     */
    public SettingsButtonPlugin settingsMenu;
    public ControlsContainer controller;
    public PlaylistViewModel playlistProvider;
    public EventDispatcher resources;
    public PlayerState playerState;
    public LoadingFragment loading;
    public AdScheduleHandler eventSink;
    /**
     * Created with the bar and never reassigned, so the view can observe them before setup and
     * after release.
     */
    public final MutableLiveData playlistView = new MutableLiveData();
    public final MutableLiveData progress = new MutableLiveData();
    public final MutableLiveData cues = new MutableLiveData();
    public boolean locked;
    public boolean animating;
    /**
     * Written only by onVisibilityChanged. PlayerUpdateAction kind 1 sets it to true through that
     * method.
     */
    public boolean covered;

    public ControlBar(Handler handler, ControlsModel controlsModel, PlayerHost environment, PlayerBridge eventDispatcher, RelatedFeedController relatedFeed, EventDispatcher errorEvents, PlaybackEventRouter controlsRouter, EventDispatcher playlistEvents, EventDispatcher controlBarEvents, EventDispatcher overlayEvents, PlaybackEventRouter playbackRouter, EventDispatcher captionsEvents, EventDispatcher secondaryControlBarEvents, EventDispatcher playerEvents, PlayerScriptBridge playbackSettings, EventDispatcher stateEvents, ControlsAction controlsAction, ControlsListener controlsListener, SettingsButtonPlugin settingsMenu, ControlsContainer controller, ControlsContainer controlsContainer, PlaylistViewModel playlistProvider, EventDispatcher resources, PlayerState playerState, LoadingFragment loading, AdScheduleHandler eventSink) {
        // playerEvents, the fourteenth argument, goes to ControlComponent, and the release there
        // clears it.
        super(playerEvents);
        this.handler = handler;
        this.controlsModel = controlsModel;
        this.environment = environment;
        this.eventDispatcher = eventDispatcher;
        this.relatedFeed = relatedFeed;
        this.errorEvents = errorEvents;
        this.controlsRouter = controlsRouter;
        this.playlistEvents = playlistEvents;
        this.controlBarEvents = controlBarEvents;
        this.overlayEvents = overlayEvents;
        this.playbackRouter = playbackRouter;
        this.captionsEvents = captionsEvents;
        this.secondaryControlBarEvents = secondaryControlBarEvents;
        this.playbackSettings = playbackSettings;
        this.stateEvents = stateEvents;
        this.controlsAction = controlsAction;
        this.controlsListener = controlsListener;
        this.settingsMenu = settingsMenu;
        this.controller = controller;
        this.playlistProvider = playlistProvider;
        this.resources = resources;
        this.playerState = playerState;
        this.loading = loading;
        this.eventSink = eventSink;
    }

    /** A menu or overlay covers the player (true): the bar hides; it comes back when uncovered. */
    @Override
    public final void onVisibilityChanged(boolean visible) {
        // Recorded for true and false alike. Only true calls setActive(FALSE), so in this method
        // an uncover sets no active state, and the bar stays hidden until something sets it active
        // again.
        this.covered = visible;
        if (visible) {
            setActive(Boolean.FALSE);
        }
    }

    @Override
    public final void release() {
        // The base goes first. After this, methods that reach the nulled fields must not run.
        super.release();
        this.controlsModel = null;
        this.environment = null;
        this.eventDispatcher = null;
        this.relatedFeed = null;
        this.errorEvents = null;
        this.controlsRouter = null;
        this.playlistEvents = null;
        this.controlBarEvents = null;
        this.overlayEvents = null;
        this.playbackRouter = null;
        this.captionsEvents = null;
        this.secondaryControlBarEvents = null;
        this.playbackSettings = null;
        this.stateEvents = null;
        this.settingsMenu = null;
        this.controller = null;
        this.playlistProvider = null;
        this.resources = null;
        this.playerState = null;
        this.loading = null;
        this.eventSink = null;
    }
}
