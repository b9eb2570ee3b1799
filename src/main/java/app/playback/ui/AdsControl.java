/*
 * Carries the ad overlay's collaborators and the LiveData values its view reads. The constructor
 * only passes the player events to ControlComponent. Nothing in this class assigns the
 * dispatchers, ad handlers, LiveData fields or format strings, so each stays null until it is set
 * from outside. release empties the references to the player, the dispatchers and the ad handlers.
 */
package app.playback.ui;

import androidx.lifecycle.MutableLiveData;

import app.event.dispatch.EventDispatcher;
import app.ui.ViewContext;

import controls.ControlsContainer;

import ads.AdEventHandler;
import player.ads.AdUiHandler;
import player.host.PlayerHost;

/**
 * The ad overlay (ControlElement.ADS_CONTROL): ad texts, times, states and links for the view.
 * The title, subtitle and count texts come from their format (an "xx" or "%d" placeholder takes
 * the ad's number) or, without one, from the default text.
 */
public final class AdsControl extends ControlComponent implements events.EventListener {
    public PlayerHost environment;
    public ControlsContainer controller;
    public ViewContext viewContext;
    public EventDispatcher dispatcherA;
    public EventDispatcher dispatcherN;
    public EventDispatcher dispatcherG2;
    public AdEventHandler adEvents;
    public AdUiHandler adEventSource;
    public MutableLiveData visibleLive;
    public MutableLiveData textLive;
    public MutableLiveData durationLive;
    public MutableLiveData positionLive;
    public MutableLiveData pausedLive;
    public MutableLiveData fullscreenLive;
    public MutableLiveData mutedLive;
    public MutableLiveData countLive;
    public MutableLiveData urlLive;
    public MutableLiveData clickLive;
    public MutableLiveData linkLive;
    public MutableLiveData enabledLive;
    public MutableLiveData playingLive;
    public MutableLiveData trackingLive;
    public MutableLiveData progressLive;
    public MutableLiveData bufferLive;
    public MutableLiveData labelLive;
    public MutableLiveData skipLive;
    public MutableLiveData skipTextLive;
    public String titleFormat;
    public String defaultTitle;
    public String subtitleFormat;
    public String defaultSubtitle;
    public String countFormat;
    public String defaultCount;
    /**
     * These four views are created with the component and are never null, unlike the LiveData
     * fields above, which start out null.
     */
    public final MutableLiveData titleView = new MutableLiveData();
    public final MutableLiveData subtitleView = new MutableLiveData();
    public final MutableLiveData countView = new MutableLiveData();
    public final MutableLiveData progressView = new MutableLiveData();

    public AdsControl(EventDispatcher playerEvents) {
        super(playerEvents);
    }

    @Override
    public final void release() {
        // The base release runs first and clears playerEvents. The LiveData fields and the format
        // strings are left as they are, so a view still observing them keeps their last values.
        super.release();
        this.environment = null;
        this.controller = null;
        this.viewContext = null;
        this.dispatcherA = null;
        this.dispatcherN = null;
        this.dispatcherG2 = null;
        this.adEvents = null;
        this.adEventSource = null;
    }
}
