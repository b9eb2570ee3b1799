package app.playback.ui;

import androidx.lifecycle.MutableLiveData;

import app.event.dispatch.EventDispatcher;

import controls.ControlsContainer;

import player.ads.AdScheduleHandler;

import player.ui.ControlElement;

/**
 * The captions submenu of the settings menu: its tracks, the selected one and whether it offers a
 * choice (qualityVisibleLive).
 */
public final class SubmenuView extends QualityPresenterBase {
    public EventDispatcher dispatcherF;
    public EventDispatcher dispatcherB;
    public AdScheduleHandler eventSink;

    public SubmenuView(EventDispatcher dispatcher, ControlElement plugin, ControlsContainer controller) {
        super(dispatcher, plugin, controller);
    }

    @Override
    public final MutableLiveData getQualityOptions() {
        return this.qualityVisibleLive;
    }

    @Override
    public final void release() {
        super.release();
        this.dispatcherF = null;
        this.dispatcherB = null;
        this.eventSink = null;
    }
}
