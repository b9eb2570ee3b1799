package app.playback.ui;

import android.os.Handler;

import androidx.lifecycle.J_2;

import controls.ControlsContainer;
import dispatch.EventDispatcher;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import events.ItemChangeEvent;
import events.PageChangeEvent;

import listeners.PlaylistListener;
import listeners.TrackListener;

import eventtypes.EventCategory;
import eventtypes.LoadMode;

import notifier.VisibilityNotifier;
import player.host.PlayerState;
import tasks.DeferredTask;
import player.ui.ControlElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Settings button over four submenu presenters. Opening it can pause playback and closing it can
 * resume, both depending on the player state and on playerVisible.
 */
public final class SettingsButtonPlugin extends ControlComponent implements TrackListener, PlaylistListener {
    public final J_2 submenuVisible;
    public final J_2 playerVisible;
    public final J_2 qualityLabelsMap;
    public final J_2 enabledState;
    public final J_2 selectedValue;
    public final J_2 currentLabel;
    public final J_2 labelSource;
    public EventDispatcher playlistEvents;
    public EventDispatcher modeEvents;
    public final playback.EventDispatcher eventDispatcher;
    public PlayerState playerState;
    public final ArrayList items;
    public final ControlsContainer controlsContainer;
    public final Handler handler;
    public final QualityMenuPresenter qualityPresenter;
    public final SubmenuView submenuView;
    public final AudioTracksSubmenu audioTracksSubmenu;
    public final PlaybackRateSubmenu playbackRateSubmenu;
    public int lastState;
    public boolean wasActive = false;
    public FallbackHolder qualityVisibleObserver;
    public FallbackHolder audioVisibleObserver;
    public FallbackHolder rateVisibleObserver;
    public FallbackHolder submenuVisibleObserver;
    public FallbackHolder selectedQualityObserver;
    public FallbackHolder audioSelectedObserver;
    public FallbackHolder rateSelectedObserver;
    public FallbackHolder submenuSelectedObserver;

    public SettingsButtonPlugin(EventDispatcher eventDispatcher, EventDispatcher eventDispatcher2, EventDispatcher eventDispatcher3, QualityMenuPresenter qualityMenuPresenter, SubmenuView submenuView, AudioTracksSubmenu audioTracksSubmenu, PlaybackRateSubmenu playbackRateSubmenu, Handler handler, playback.EventDispatcher eventDispatcher4, PlayerState playerState, ArrayList arrayList, ControlsContainer controlsContainer) {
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
        this.submenuVisible = new J_2(0);
        this.playerVisible = new J_2(0);
        this.qualityLabelsMap = new J_2(0);
        this.enabledState = new J_2(0);
        this.selectedValue = new J_2(0);
        this.currentLabel = new J_2(0);
        this.labelSource = new J_2(0);
    }

    @Override
    public final void onTrack(PageChangeEvent pageChangeEvent) {
        // An inactive page change closes the menu before playerVisible is updated, so setActive
        // still reads the previous playerVisible value.
        if (!pageChangeEvent.active) {
            setActive(Boolean.FALSE);
        }
        this.playerVisible.l(pageChangeEvent.active);
    }

    @Override
    public final void setup(PlayerConfig playerConfig) {
        super.setup(playerConfig);
        this.playlistEvents.addListener(EventCategory.PLAYLIST_ITEM, this);
        this.modeEvents.addListener(LoadMode.PAGE_CHANGE, this);
        Boolean bool = Boolean.FALSE;
        this.submenuVisible.l(bool);
        this.playerVisible.l(bool);
        this.enabledState.l(bool);
        this.selectedValue.l(null);
        this.currentLabel.l("");
        // The state at setup is the baseline, so a close with no earlier open compares against it.
        this.lastState = this.playerState.state;
        // Handler.post queues the task, so it runs after setup returns rather than inside it.
        DeferredTask reloadTask = new DeferredTask(this, 18);
        this.handler.post(reloadTask);
    }

    @Override
    public final void detach() {
        super.detach();
        this.playlistEvents.removeListener(EventCategory.PLAYLIST_ITEM, this);
        this.modeEvents.removeListener(LoadMode.PAGE_CHANGE, this);
        QualityPresenterBase qualityPresenterBase = this.qualityPresenter;
        qualityPresenterBase.qualityVisibleLive.j(this.qualityVisibleObserver);
        AudioTracksSubmenu audioTracksSubmenu = this.audioTracksSubmenu;
        audioTracksSubmenu.audioVisibleState.j(this.audioVisibleObserver);
        PlaybackRateSubmenu playbackRateSubmenu = this.playbackRateSubmenu;
        playbackRateSubmenu.visibleState.j(this.rateVisibleObserver);
        QualityPresenterBase qualityPresenterBase2 = this.submenuView;
        qualityPresenterBase2.qualityVisibleLive.j(this.submenuVisibleObserver);
        qualityPresenterBase.selectedQualityLive.j(this.selectedQualityObserver);
        audioTracksSubmenu.selectedQualityLive.j(this.audioSelectedObserver);
        playbackRateSubmenu.selectedQualityLive.j(this.rateSelectedObserver);
        qualityPresenterBase2.selectedQualityLive.j(this.submenuSelectedObserver);
    }

    @Override
    public final void release() {
        super.release();
        // After release, setActive and setup must not run, because both read playerState.
        this.playlistEvents = null;
        this.modeEvents = null;
        this.playerState = null;
    }

    @Override
    public final void setActive(Boolean bool) {
        // Only a real change of the active flag does anything. A null active value counts as
        // false, so an early setActive(false) is ignored.
        Boolean currentValue = (Boolean) this.activeState.d();
        boolean currentlyActive = currentValue != null ? currentValue : false;
        boolean active = bool;
        if (currentlyActive != active) {
            super.setActive(active);
            Boolean playerVisibleValue = (Boolean) this.playerVisible.d();
            boolean playerShown = playerVisibleValue != null ? playerVisibleValue : false;
            // Item visibility listeners hear about the combined value (active and player not
            // visible), and only when it differs from the last combined value.
            boolean shown = active && !playerShown;
            if (shown != this.wasActive) {
                VisibilityNotifier.notifyVisibility(this.items, shown);
            }
            Boolean playerVisibleNow = (Boolean) this.playerVisible.d();
            boolean playerShownNow = playerVisibleNow != null ? playerVisibleNow.booleanValue() : false;
            // The state is captured at opening. For example, opening in state 3 pauses; closing
            // later resumes because lastState is still 3.
            if (active) {
                this.lastState = this.playerState.state;
            }
            playback.EventDispatcher eventDispatcher = this.eventDispatcher;
            if (active && this.playerState.state == 3 && !playerShownNow) {
                eventDispatcher.pause();
            }
            // Resume needs state 3 at the last opening and a hidden player. A menu opened in any
            // other state leaves playback alone when it closes.
            if (!active && this.lastState == 3) {
                if (!playerShownNow) {
                    eventDispatcher.resume();
                }
            }
            ControlsContainer container = this.controlsContainer;
            container.notifyVisibilityChanged(active);
            // Holds the combined value, not the raw active flag, to match the comparison above.
            this.wasActive = shown;
        }
    }

    /**
     * Recomputes button availability from the presenters in the order quality, audio, submenu
     * view, rate. Presenters with a null value are left out of the map. When none is true, an open
     * menu is closed.
     */
    public final void updateSubmenuVisibility() {
        HashMap hashMap = new HashMap();
        SubmenuView qualityPresenterBase = this.submenuView;
        PlaybackRateSubmenu playbackRateSubmenu = this.playbackRateSubmenu;
        QualityMenuPresenter qualityPresenterBase2 = this.qualityPresenter;
        AudioTracksSubmenu audioTracksSubmenu = this.audioTracksSubmenu;
        QualityPresenterBase[] qualityPresenters = new QualityPresenterBase[]{qualityPresenterBase2, audioTracksSubmenu, qualityPresenterBase, playbackRateSubmenu};
        ControlElement firstVisiblePlugin = null;

        for (Iterator<QualityPresenterBase> iterator = Arrays.asList(qualityPresenters).iterator(); iterator.hasNext();) {
            QualityPresenterBase presenter = iterator.next();
            Boolean bool = (Boolean) presenter.getQualityOptions().d();
            if (bool != null) {
                ControlElement plugin = presenter.plugin;
                hashMap.put(plugin, bool);
                // Only whether some presenter is true matters below. Which plugin came first is
                // not used.
                if (bool && firstVisiblePlugin == null) {
                    firstVisiblePlugin = plugin;
                }
            }
        }

        boolean hasVisible = firstVisiblePlugin != null;
        this.submenuVisible.l(hasVisible);
        this.labelSource.l(hashMap);
        if (!hasVisible) {
            setActive(Boolean.FALSE);
        }
    }

    @Override
    public final void onPlaylistItem(ItemChangeEvent itemChangeEvent) {
        // A new playlist item always closes the menu.
        setActive(Boolean.FALSE);
    }
}
