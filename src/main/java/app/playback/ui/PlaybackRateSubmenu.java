/*
 * Presents the playback-rate choices as a settings submenu. loadRates turns the configured rate
 * array into string options, marks the host's current rate as selected and decides whether the
 * submenu is enabled. Visibility lives in visibleState, exposed through getQualityOptions, and is
 * reset on each playlist item before the rates are reloaded. Later events either re-show the
 * submenu based on ratesEnabled or update the selection. setup registers on three routers, and
 * detach removes the same three registrations.
 */
package app.playback.ui;

import androidx.lifecycle.MutableLiveData;

import controls.ControlsContainer;
import app.event.dispatch.EventDispatcher;
import app.event.dispatch.PlaybackEventRouter;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import events.BufferEvent;
import events.ItemChangeEvent;
import events.TrackChangePayload;

import jsbridge.PlayerBridge;

import listeners.ControlListener;
import listeners.PauseListener;
import listeners.PlaylistListener;

import eventtypes.EventCategory;
import eventtypes.PlaybackType;
import eventtypes.SeverityLevel;

import player.host.PlayerHost;
import player.ui.ControlElement;

import java.util.ArrayList;
import java.util.Arrays;

public final class PlaybackRateSubmenu extends QualityPresenterBase implements PauseListener, PlaylistListener, ControlListener {
    public EventDispatcher playlistEvents;
    public PlaybackEventRouter timeRouter;
    public PlaybackEventRouter rateRouter;
    public PlayerHost host;
    public final PlayerBridge eventDispatcher;
    /**
     * Last value seen in onControl, starting at 0.0; repeated equal values are ignored.
     */
    public double playbackRate;
    /**
     * True when more than one rate exists and the UI config enables the submenu; later visibility
     * updates in onControl and onPause depend on it.
     */
    public boolean ratesEnabled;
    public final MutableLiveData visibleState;

    public PlaybackRateSubmenu(PlayerHost playerHost, PlayerBridge eventDispatcher, PlaybackEventRouter playbackEventRouter, EventDispatcher eventDispatcher2, PlaybackEventRouter playbackEventRouter2, EventDispatcher eventDispatcher3, ControlsContainer controlsContainer) {
        super(eventDispatcher3, ControlElement.SETTINGS_PLAYBACK_SUBMENU, controlsContainer);
        this.playbackRate = 0.0;
        this.ratesEnabled = false;
        this.visibleState = new MutableLiveData();
        this.host = playerHost;
        this.eventDispatcher = eventDispatcher;
        this.rateRouter = playbackEventRouter;
        this.timeRouter = playbackEventRouter2;
        this.playlistEvents = eventDispatcher2;
    }

    @Override
    public final MutableLiveData getQualityOptions() {
        return this.visibleState;
    }

    @Override
    public final void onControl(BufferEvent bufferEvent) {
        double playbackRate = bufferEvent.duration;
        // Skipping unchanged values avoids republishing visibility; a value of -1.0 hides the
        // submenu even when rates are enabled.
        if (playbackRate == this.playbackRate) {
            return;
        }
        this.playbackRate = playbackRate;
        this.visibleState.setValue(Boolean.valueOf(playbackRate != -1.0 && this.ratesEnabled));
    }

    @Override
    public final void onPlaylistItem(ItemChangeEvent itemChangeEvent) {
        this.visibleState.setValue(Boolean.FALSE);
        // Rates are reloaded from the host's current config builder for each new item.
        loadRates(this.host.configState.configBuilder);
    }

    @Override
    public final void onPause(TrackChangePayload trackChangePayload) {
        // The selection becomes the event's rate as text, so 1.5 becomes "1.5", matching the
        // strings built in loadRates.
        this.selectedQualityLive.setValue(String.valueOf(trackChangePayload.rate));
        this.visibleState.setValue(Boolean.valueOf(this.ratesEnabled));
    }

    @Override
    public final void setup(PlayerConfig playerConfig) {
        super.setup(playerConfig);
        this.visibleState.setValue(Boolean.FALSE);
        this.rateRouter.addListener(SeverityLevel.PLAYBACK_RATE_CHANGED, this);
        this.playlistEvents.addListener(EventCategory.PLAYLIST_ITEM, this);
        this.timeRouter.addListener(PlaybackType.TIME, this);
        loadRates(playerConfig);
    }

    @Override
    public final void detach() {
        super.detach();
        this.rateRouter.removeListener(SeverityLevel.PLAYBACK_RATE_CHANGED, this);
        this.timeRouter.removeListener(PlaybackType.TIME, this);
        this.playlistEvents.removeListener(EventCategory.PLAYLIST_ITEM, this);
    }

    @Override
    public final void release() {
        super.release();
        this.playlistEvents = null;
        this.timeRouter = null;
        this.rateRouter = null;
        this.host = null;
    }

    public final void loadRates(PlayerConfig playerConfig) {
        ArrayList<String> arrayList = new ArrayList();
        double[] rates = playerConfig.J;
        if (rates == null) {
            rates = PlayerConfig.M;
        }
        // The array is sorted in place, and J or M is read again below as that same array, so the
        // options come out ascending; for example, {2.0, 0.5, 1.0} yields "0.5", "1.0", "2.0".
        Arrays.sort(rates);
        double[] rateValues = playerConfig.J;
        if (rateValues == null) {
            rateValues = PlayerConfig.M;
        }
        for (double d : rateValues) {
            arrayList.add(String.valueOf(d));
        }
        this.qualityLevelsLive.setValue(arrayList);
        // The selected value comes from the host state's rate, not from the config passed in.
        this.selectedQualityLive.setValue(String.valueOf(this.host.configState.playbackRate));
        // A single rate leaves nothing to choose, so the submenu stays hidden.
        boolean enabled = arrayList.size() > 1 && playerConfig.uiConfig.playbackSubmenu;
        this.ratesEnabled = enabled;
        this.visibleState.setValue(Boolean.valueOf(enabled));
    }
}
