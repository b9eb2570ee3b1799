/*
 * Controls a settings button and the panel holding four option submenus: quality, audio tracks, a
 * SubmenuView and playback rate. updateSubmenuVisibility reads each submenu's visibility LiveData,
 * publishes whether any of them is visible along with a map of their states, and deactivates the
 * panel when none is. setActive shows or hides the items list. Depending on playerState.state and
 * playerVisible, it pauses the player when the panel opens and resumes it when the panel closes.
 * setup seeds the LiveData and posts a task to the handler, while detach removes the listeners and
 * the observers held in the eight observer fields.
 */
package app.playback.ui;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.event.dispatch.EventDispatcher;
import controls.ControlsContainer;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import events.ItemChangeEvent;
import events.PageChangeEvent;

import jsbridge.PlayerBridge;

import listeners.PlaylistListener;
import listeners.TrackListener;

import eventtypes.EventCategory;
import eventtypes.LoadMode;

import app.widget.VisibilityUtil;
import player.host.PlayerState;
import player.ui.ControlElement;
import tasks.PostedRunnable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public final class SettingsButtonPlugin extends ControlComponent implements TrackListener, PlaylistListener {
    /**
     * One static single-thread executor backs every instance, so submitted updates run on one
     * worker thread in submission order.
     */
    private static final java.util.concurrent.ExecutorService UPDATES =
            java.util.concurrent.Executors.newSingleThreadExecutor();
    /** Where this menu's updates to the control bar run, one at a time. */
    public final java.util.concurrent.ExecutorService updates = UPDATES;
    public final MutableLiveData submenuVisible;
    public final MutableLiveData playerVisible;
    public final MutableLiveData qualityLabelsMap;
    public final MutableLiveData enabledState;
    public final MutableLiveData selectedValue;
    public final MutableLiveData currentLabel;
    public final MutableLiveData labelSource;
    public EventDispatcher playlistEvents;
    public EventDispatcher modeEvents;
    public final PlayerBridge eventDispatcher;
    public PlayerState playerState;
    /**
     * Views switched together by VisibilityUtil when the panel's shown state changes.
     */
    public final ArrayList items;
    public final ControlsContainer controlsContainer;
    public final Handler handler;
    public final QualityMenuPresenter qualityPresenter;
    public final SubmenuView submenuView;
    public final AudioTracksSubmenu audioTracksSubmenu;
    public final PlaybackRateSubmenu playbackRateSubmenu;
    /**
     * The value of playerState.state captured in setup and whenever the panel becomes active;
     * setActive(false) resumes only if this is 3.
     */
    public int lastState;
    /**
     * Last shown state (active and playerVisible false), compared in setActive so the items are
     * toggled only on a real change.
     */
    public boolean wasActive = false;
    /**
     * Observers attached to the submenus' LiveData; detach removes each one from the value it
     * belongs to.
     */
    public Observer qualityVisibleObserver;
    public Observer audioVisibleObserver;
    public Observer rateVisibleObserver;
    public Observer submenuVisibleObserver;
    public Observer selectedQualityObserver;
    public Observer audioSelectedObserver;
    public Observer rateSelectedObserver;
    public Observer submenuSelectedObserver;

    public SettingsButtonPlugin(EventDispatcher eventDispatcher, EventDispatcher eventDispatcher2, EventDispatcher eventDispatcher3, QualityMenuPresenter qualityMenuPresenter, SubmenuView submenuView, AudioTracksSubmenu audioTracksSubmenu, PlaybackRateSubmenu playbackRateSubmenu, Handler handler, PlayerBridge eventDispatcher4, PlayerState playerState, ArrayList arrayList, ControlsContainer controlsContainer) {
        super(eventDispatcher);
        this.playlistEvents = eventDispatcher2;
        this.modeEvents = eventDispatcher3;
        this.eventDispatcher = eventDispatcher4;
        this.playerState = playerState;
        this.items = arrayList;
        this.controlsContainer = controlsContainer;
        this.handler = handler;
        this.qualityPresenter = qualityMenuPresenter;
        this.submenuView = submenuView;
        this.audioTracksSubmenu = audioTracksSubmenu;
        this.playbackRateSubmenu = playbackRateSubmenu;
        this.submenuVisible = new MutableLiveData();
        this.playerVisible = new MutableLiveData();
        this.qualityLabelsMap = new MutableLiveData();
        this.enabledState = new MutableLiveData();
        this.selectedValue = new MutableLiveData();
        this.currentLabel = new MutableLiveData();
        this.labelSource = new MutableLiveData();
    }

    @Override
    public final void onTrack(PageChangeEvent pageChangeEvent) {
        // The panel closes before playerVisible is updated, so setActive still sees the old value
        // when it decides whether to resume.
        if (!pageChangeEvent.fullscreen) {
            setActive(Boolean.FALSE);
        }
        this.playerVisible.setValue(pageChangeEvent.fullscreen);
    }

    @Override
    public final void setup(PlayerConfig playerConfig) {
        super.setup(playerConfig);
        this.playlistEvents.addListener(EventCategory.PLAYLIST_ITEM, this);
        this.modeEvents.addListener(LoadMode.PAGE_CHANGE, this);
        Boolean bool = Boolean.FALSE;
        this.submenuVisible.setValue(bool);
        this.playerVisible.setValue(bool);
        this.enabledState.setValue(bool);
        this.selectedValue.setValue(null);
        this.currentLabel.setValue("");
        // Snapshot taken before any activation, so setActive(false) has a state to compare
        // against.
        this.lastState = this.playerState.state;
        // Handler.post queues the task to run after setup returns, on the handler's thread.
        PostedRunnable reloadTask = new PostedRunnable(this, 18);
        this.handler.post(reloadTask);
    }

    @Override
    public final void detach() {
        super.detach();
        this.playlistEvents.removeListener(EventCategory.PLAYLIST_ITEM, this);
        this.modeEvents.removeListener(LoadMode.PAGE_CHANGE, this);
        QualityPresenterBase qualityPresenterBase = this.qualityPresenter;
        qualityPresenterBase.qualityVisibleLive.removeObserver(this.qualityVisibleObserver);
        AudioTracksSubmenu audioTracksSubmenu = this.audioTracksSubmenu;
        audioTracksSubmenu.audioVisibleState.removeObserver(this.audioVisibleObserver);
        PlaybackRateSubmenu playbackRateSubmenu = this.playbackRateSubmenu;
        playbackRateSubmenu.visibleState.removeObserver(this.rateVisibleObserver);
        QualityPresenterBase qualityPresenterBase2 = this.submenuView;
        qualityPresenterBase2.qualityVisibleLive.removeObserver(this.submenuVisibleObserver);
        // Selection observers are removed through the same presenter references as the visibility
        // observers above.
        qualityPresenterBase.selectedQualityLive.removeObserver(this.selectedQualityObserver);
        audioTracksSubmenu.selectedQualityLive.removeObserver(this.audioSelectedObserver);
        playbackRateSubmenu.selectedQualityLive.removeObserver(this.rateSelectedObserver);
        qualityPresenterBase2.selectedQualityLive.removeObserver(this.submenuSelectedObserver);
    }

    @Override
    public final void release() {
        super.release();
        this.playlistEvents = null;
        this.modeEvents = null;
        this.playerState = null;
    }

    @Override
    public final void setActive(Boolean bool) {
        // A null current value counts as inactive; an unchanged value returns with no side
        // effects.
        Boolean currentValue = (Boolean) this.activeState.getValue();
        boolean currentlyActive = currentValue != null ? currentValue : false;
        boolean active = bool;
        if (currentlyActive != active) {
            super.setActive(active);
            Boolean playerVisibleValue = (Boolean) this.playerVisible.getValue();
            boolean playerShown = playerVisibleValue != null ? playerVisibleValue : false;
            // The items show only when the panel is active and playerVisible is false; active with
            // playerVisible true keeps them hidden.
            boolean shown = active && !playerShown;
            if (shown != this.wasActive) {
                VisibilityUtil.setVisible(this.items, shown);
            }
            Boolean playerVisibleNow = (Boolean) this.playerVisible.getValue();
            boolean playerShownNow = playerVisibleNow != null ? playerVisibleNow.booleanValue() : false;
            // The state is recorded before any pause, so lastState keeps 3 and closing the panel
            // can resume.
            if (active) {
                this.lastState = this.playerState.state;
            }
            PlayerBridge eventDispatcher = this.eventDispatcher;
            // Opening while the state is 3 and playerVisible is false pauses; closing resumes only
            // if the state recorded at opening was 3 and playerVisible is still false.
            if (active && this.playerState.state == 3 && !playerShownNow) {
                eventDispatcher.pause();
            }
            if (!active && this.lastState == 3) {
                if (!playerShownNow) {
                    eventDispatcher.resume();
                }
            }
            ControlsContainer container = this.controlsContainer;
            // The container is told about every change of the active value, whether or not the
            // items' visibility changed.
            container.notifyVisibilityChanged(active);
            this.wasActive = shown;
        }
    }

    public final void updateSubmenuVisibility() {
        HashMap hashMap = new HashMap();
        SubmenuView qualityPresenterBase = this.submenuView;
        PlaybackRateSubmenu playbackRateSubmenu = this.playbackRateSubmenu;
        QualityMenuPresenter qualityPresenterBase2 = this.qualityPresenter;
        AudioTracksSubmenu audioTracksSubmenu = this.audioTracksSubmenu;
        // The array order sets the priority for firstVisiblePlugin: quality, then audio tracks,
        // then SubmenuView, then playback rate.
        QualityPresenterBase[] qualityPresenters = new QualityPresenterBase[]{qualityPresenterBase2, audioTracksSubmenu, qualityPresenterBase, playbackRateSubmenu};
        ControlElement firstVisiblePlugin = null;

        for (Iterator<QualityPresenterBase> iterator = Arrays.asList(qualityPresenters).iterator(); iterator.hasNext();) {
            QualityPresenterBase presenter = iterator.next();
            Boolean bool = (Boolean) presenter.getQualityOptions().getValue();
            // Presenters with no value yet are left out of the map and never count as visible.
            if (bool != null) {
                ControlElement plugin = presenter.plugin;
                hashMap.put(plugin, bool);
                if (bool && firstVisiblePlugin == null) {
                    firstVisiblePlugin = plugin;
                }
            }
        }

        // Only whether some submenu is visible matters here; the rate submenu alone being true
        // still enables the button.
        boolean hasVisible = firstVisiblePlugin != null;
        this.submenuVisible.setValue(hasVisible);
        this.labelSource.setValue(hashMap);
        if (!hasVisible) {
            setActive(Boolean.FALSE);
        }
    }

    @Override
    public final void onPlaylistItem(ItemChangeEvent itemChangeEvent) {
        // Any playlist item change closes the panel.
        setActive(Boolean.FALSE);
    }
}
