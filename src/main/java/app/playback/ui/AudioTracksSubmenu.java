package app.playback.ui;

import androidx.lifecycle.MutableLiveData;

import app.event.dispatch.EventDispatcher;

import controls.ControlsContainer;

import jsbridge.TrackHost;

import player.ui.ControlElement;

/**
 * The audio tracks submenu of the settings menu: its tracks, the selected one and whether it
 * offers a choice (audioVisibleState).
 */
public final class AudioTracksSubmenu extends QualityPresenterBase {
    public MutableLiveData audioVisibleState;
    public EventDispatcher dispatcherD;
    public EventDispatcher dispatcherB;
    public TrackHost trackHost;

    public AudioTracksSubmenu(EventDispatcher dispatcher, ControlElement plugin, ControlsContainer controller) {
        super(dispatcher, plugin, controller);
    }

    @Override
    public final MutableLiveData getQualityOptions() {
        return this.audioVisibleState;
    }

    @Override
    public final void release() {
        super.release();
        this.dispatcherD = null;
        this.dispatcherB = null;
        this.trackHost = null;
    }
}
