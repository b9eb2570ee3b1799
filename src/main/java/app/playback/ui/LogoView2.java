/*
 * Keeps the logo's controls and player-state references given to the constructor. dispatcher and
 * visible are not assigned in this class and stay null until they are set from outside.
 */
package app.playback.ui;

import androidx.lifecycle.MutableLiveData;

import app.event.dispatch.EventDispatcher;

import controls.ControlsContainer;

import player.controls.model.ControlsModel;
import player.host.PlayerState;

/**
 * The logo over the player (ControlElement.LOGO_VIEW); the view shows it while visible holds TRUE.
 */
public final class LogoView2 extends ControlComponent {
    public ControlsContainer controller;
    public ControlsModel controlsModel;
    public PlayerState playerState;
    public EventDispatcher dispatcher;
    public MutableLiveData visible;

    public LogoView2(EventDispatcher playerEvents, ControlsContainer controller, ControlsModel controlsModel, ControlsContainer controlsContainer, PlayerState playerState) {
        super(playerEvents);
        this.controller = controller;
        this.controlsModel = controlsModel;
        this.playerState = playerState;
    }

    @Override
    public final void release() {
        // The base goes first, then the four references. visible is left as it is, so an observer
        // keeps its last value.
        super.release();
        this.controller = null;
        this.controlsModel = null;
        this.playerState = null;
        this.dispatcher = null;
    }
}
