/*
 * Keeps the cast menu's collaborators, all handed in through the constructor, and ties the covered
 * controls' visibility to the menu's own active state. setActive drives both the base activeState
 * that the view observes and the list of covered controls. release drops every reference except
 * that list.
 */
package app.playback.ui;

import androidx.mediarouter.media.MediaRouter;

import app.event.dispatch.EventDispatcher;
import app.event.dispatch.PlaybackEventRouter;
import app.widget.VisibilityUtil;

import com.google.android.gms.cast.framework.SessionManager;
import com.longtailvideo.jwplayer.f.b_2;

import controls.ControlsContainer;

import jsbridge.PlayerBridge;

import player.host.PlayerState;

import java.util.ArrayList;

/**
 * The cast menu (ControlElement.CASTING_MENU): the media router's devices and the cast session.
 * The controls in coveredControls step aside while it is open.
 */
public final class CastingMenu extends ControlComponent {
    public PlayerBridge eventDispatcher;
    public PlayerState playerState;
    /**
     * Final, so release cannot clear it. The list is stored as the caller passed it, not copied,
     * so the caller's later changes to it reach setActive.
     */
    public final ArrayList coveredControls;
    public ControlsContainer controller;
    public MediaRouter mediaRouter;
    public SessionManager sessionManager;
    public PlaybackEventRouter controlsRouter;
    public b_2 castProvider;

    public CastingMenu(EventDispatcher playerEvents, PlayerBridge eventDispatcher, PlayerState playerState, ArrayList coveredControls, ControlsContainer controller, MediaRouter mediaRouter, SessionManager sessionManager, PlaybackEventRouter controlsRouter, b_2 castProvider) {
        super(playerEvents);
        this.eventDispatcher = eventDispatcher;
        this.playerState = playerState;
        this.coveredControls = coveredControls;
        this.controller = controller;
        this.mediaRouter = mediaRouter;
        this.sessionManager = sessionManager;
        this.controlsRouter = controlsRouter;
        this.castProvider = castProvider;
    }

    /** Opening the menu covers the controls in coveredControls; closing it uncovers them. */
    @Override
    public final void setActive(Boolean active) {
        // activeState changes first, then the same Boolean goes to VisibilityUtil for the list, so
        // the menu and the covered controls are driven from one value.
        super.setActive(active);
        VisibilityUtil.setVisible(this.coveredControls, active);
    }

    @Override
    public final void release() {
        super.release();
        this.eventDispatcher = null;
        this.playerState = null;
        this.controller = null;
        this.mediaRouter = null;
        this.sessionManager = null;
        this.controlsRouter = null;
        this.castProvider = null;
    }
}
