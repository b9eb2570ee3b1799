/*
 * Creates the player's on-screen control components, wires each one to shared event dispatchers
 * and collaborators, and keeps them in a map keyed by ControlElement. The constructor stores every
 * collaborator first. It then calls buildControls directly when it runs on the main looper, and
 * otherwise posts a task to mainHandler instead, so in that case the map is still empty when the
 * constructor returns. setupControls passes a PlayerConfig to the registered components, and
 * activateControls switches toggle components on according to the current playback state. Both
 * methods only reach components that buildControls has already put into the map.
 */
package app.ui.controls;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.mediarouter.media.MediaRouter;

import app.core.MiscDispatcher;
import app.event.dispatch.MuteStateFilter;
import app.event.dispatch.PlaybackEventRouter;
import app.playback.ui.AdsControl;
import app.playback.ui.AudioTracksSubmenu;
import app.playback.ui.AutoAdvanceController;
import app.playback.ui.CastingMenu;
import app.playback.ui.CenterControls;
import app.playback.ui.ChapterState;
import app.playback.ui.ControlBar;
import app.playback.ui.ControlComponent;
import app.playback.ui.ErrorView;
import app.playback.ui.LogoView2;
import app.playback.ui.MetadataPlugin;
import app.playback.ui.NextUpPlugin;
import app.playback.ui.NextUpPresenter;
import app.playback.ui.PlaybackRateSubmenu;
import app.playback.ui.PlayerControlsContainer;
import app.playback.ui.QualityMenuPresenter;
import app.playback.ui.SettingsButtonPlugin;
import app.playback.ui.SubmenuView;
import app.playback.ui.ToggleComponent;
import app.ads.events.SkinConfig;
import app.poster.ImageLoaders;
import app.related.PlayerScriptBridge;
import app.related.RelatedFeedController;
import player.host.PlayerHost;
import player.ui.ControlElement;
import player.ui.PlaybackState;
import player.controls.model.ControlsModel;
import player.overlay.OverlayController;
import player.playlist.PlaylistViewModel;
import app.ui.ViewContext;
import ads.AdEventHandler;
import player.ads.AdUiHandler;
import player.ads.AdScheduleHandler;
import tasks.PostedRunnable;
import controls.ControlsContainer;
import jsbridge.PlayerBridge;
import jsbridge.TrackHost;
import listeners.ControlsListener;
import actions.ControlsAction;

import com.google.android.gms.cast.framework.SessionManager;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.common.R;
import com.longtailvideo.jwplayer.f.b_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public final class ControlsLayout {

    /**
     * Raw map from ControlElement to ControlComponent, filled only by buildControls. Each put
     * replaces any earlier component under the same key, so running buildControls again swaps in
     * new instances. Its iteration order is unspecified, and activateControls walks it in that
     * order.
     */
    public final HashMap controls = new HashMap();
    public final ViewContext context;
    public final ControlsModel playerState;
    public final SkinConfig skin;
    public final PlayerScriptBridge playbackSettings;
    public final PlayerHost environment;
    public final RelatedFeedController styleConfig;
    public final SessionManager castSessionManager;
    public final b_2 castProvider;
    public final PlayerBridge eventDispatcher;
    public final AdScheduleHandler eventSink;
    public final PlaylistViewModel playlistProvider;
    public final app.event.dispatch.EventDispatcher resources;
    public final PlayerScriptBridge settings;
    public final Handler mainHandler;
    public final MediaRouter mediaRouter;
    public final OverlayController chaptersProvider;
    public final TrackHost trackHost;
    public final AdEventHandler adEvents;
    public final AdUiHandler adEventSource;
    public final ControlsContainer controller;
    /**
     * The list is received from the caller and kept as the same reference. buildControls appends
     * its ControlBar to it, so the caller sees that addition.
     */
    public final ArrayList components;
    public final MiscDispatcher host;

    /**
     * Every parameter is assigned to a field before any building happens, because buildControls
     * reads these fields (skin, controller, environment and others) to wire the components.
     */
    public ControlsLayout(ViewContext viewContext, ControlsModel playerState, SkinConfig skinConfig, PlayerHost playerHost, PlayerBridge eventDispatcher, Handler handler, ControlsContainer mediaHandler, ArrayList list, PlaylistViewModel playlistProvider, MediaRouter mediaRouter, SessionManager sessionManager, app.event.dispatch.EventDispatcher eventDispatcher2, OverlayController chaptersProvider, MiscDispatcher miscDispatcher, PlayerScriptBridge playerScriptBridge, TrackHost trackHost, PlayerScriptBridge playerScriptBridge2, AdScheduleHandler eventSink, RelatedFeedController relatedFeedController, AdEventHandler adEventHandler, AdUiHandler adEventSource, b_2 castProvider) {
        this.context = viewContext;
        this.playerState = playerState;
        this.skin = skinConfig;
        this.environment = playerHost;
        this.eventDispatcher = eventDispatcher;
        this.host = miscDispatcher;
        this.mainHandler = handler;
        this.controller = mediaHandler;
        this.components = list;
        this.castSessionManager = sessionManager;
        this.resources = eventDispatcher2;
        this.chaptersProvider = chaptersProvider;
        this.settings = playerScriptBridge;
        this.trackHost = trackHost;
        this.playbackSettings = playerScriptBridge2;
        this.eventSink = eventSink;
        this.styleConfig = relatedFeedController;
        this.playlistProvider = playlistProvider;
        this.mediaRouter = mediaRouter;
        this.adEvents = adEventHandler;
        this.adEventSource = adEventSource;
        this.castProvider = castProvider;
        // Controls are built on the main thread only
        if (Looper.myLooper() == Looper.getMainLooper()) {
            buildControls();
        } else {
            // Off the main thread nothing is built here. The work goes to mainHandler, so controls
            // stays empty until that posted task runs, and calls to setupControls or
            // activateControls before then find no components.
            this.mainHandler.post(new PostedRunnable(this, 13));
        }
    }

    /**
     * Walks every ControlElement in enum declaration order, not map order. It skips elements
     * contained in ImageLoaders.loader and elements with no registered component, because get
     * returns null for those. Each remaining component receives the same PlayerConfig.
     */
    public final void setupControls(PlayerConfig playerConfig) {
        ArrayList arrayList = new ArrayList(Arrays.asList(ControlElement.values()));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ControlElement controlElement = (ControlElement) it.next();
            if (!ImageLoaders.loader.contains(controlElement)) {
                ControlComponent controlComponent = (ControlComponent) this.controls.get(controlElement);
                if (controlComponent != null) {
                    controlComponent.setup(playerConfig);
                }
            }
        }
    }

    /**
     * Does nothing while playerState.suspended is true. Otherwise it reads the current
     * PlaybackState from the LiveData; a LiveData that was never set yields null, which counts as
     * inactive.
     */
    public final void activateControls() {
        if (this.playerState.suspended) {
            return;
        }
        PlaybackState playbackState = (PlaybackState) this.playerState.stateLive.getValue();
        boolean z = true;
        // z stays true only for PLAYING, PAUSED and LOADING. For example, PAUSED gives z = true,
        // so the control bar is activated, while null or any other state gives z = false.
        if (playbackState != PlaybackState.PLAYING && playbackState != PlaybackState.PAUSED && playbackState != PlaybackState.LOADING) {
            z = false;
        }
        Iterator it = this.controls.keySet().iterator();
        while (it.hasNext()) {
            ControlComponent controlComponent = (ControlComponent) this.controls.get((ControlElement) it.next());
            // A component that is not a ControlBar always passes this test. The ControlBar passes
            // only when z is true. Of the components that pass, only ToggleComponent instances are
            // changed, and only to active; nothing here ever sets a component inactive.
            if (!(controlComponent instanceof ControlBar) || z) {
                if (controlComponent instanceof ToggleComponent) {
                    ((ToggleComponent) controlComponent).setActive(Boolean.TRUE);
                }
            }
        }
        // controller.onPlaying runs only for PLAYING, after the toggles are updated. With PAUSED
        // or LOADING the toggles still activate, but onPlaying is not called.
        if (playbackState == PlaybackState.PLAYING) {
            this.controller.onPlaying();
        }
    }

    /**
     * The order of construction matters. The submenus and centerControls must exist before
     * SettingsButtonPlugin, which receives them. settingsButtonPlugin must exist before
     * ControlBar, and controlBar and centerControls before NextUpPresenter and CastingMenu, which
     * take them in lists. Each call makes fresh instances and appends another ControlBar to
     * components.
     */
    public final void buildControls() {
        SkinConfig skinConfig = this.skin;
        // The container shares the skin's player, playlist and state dispatchers and its controls
        // router, so its events come from the same sources as the other components.
        PlayerControlsContainer playerControlsContainer = new PlayerControlsContainer(skinConfig.playerEvents, this.playbackSettings, skinConfig.playlistEvents, skinConfig.stateEvents, skinConfig.controlsRouter);
        this.controls.put(ControlElement.PLAYER_CONTROLS_CONTAINER, playerControlsContainer);
        SkinConfig skinConfig2 = this.skin;
        app.event.dispatch.EventDispatcher eventDispatcher = skinConfig2.playerEvents;
        app.event.dispatch.EventDispatcher eventDispatcher2 = skinConfig2.playlistEvents;
        app.event.dispatch.EventDispatcher eventDispatcher3 = skinConfig2.stateEvents;
        PlaybackEventRouter playbackEventRouter = skinConfig2.playbackRouter;
        MuteStateFilter muteStateFilter = skinConfig2.muteFilter;
        // NextUpPlugin's fields are assigned directly after construction, before it is registered.
        // It starts with an empty feed list, duration and position of -1.0, both flags false and
        // fresh LiveData holders.
        NextUpPlugin nextUpPlugin = new NextUpPlugin(eventDispatcher);
        nextUpPlugin.feedItems = new ArrayList();
        nextUpPlugin.duration = -1.0d;
        nextUpPlugin.position = -1.0d;
        nextUpPlugin.overlayShown = false;
        nextUpPlugin.disabled = false;
        nextUpPlugin.playlistEvents = eventDispatcher2;
        nextUpPlugin.playbackRouter = playbackEventRouter;
        nextUpPlugin.muteFilter = muteStateFilter;
        nextUpPlugin.adEvents = eventDispatcher3;
        nextUpPlugin.miscDispatcher = this.host;
        nextUpPlugin.relatedFeed = this.styleConfig;
        nextUpPlugin.eventDispatcher = this.eventDispatcher;
        nextUpPlugin.nextTitle = new MutableLiveData();
        nextUpPlugin.remainingLabel = new MutableLiveData();
        nextUpPlugin.nextImage = new MutableLiveData();
        nextUpPlugin.errorRouter = this.skin.controlsRouter;
        this.controls.put(ControlElement.NEXT_UP, nextUpPlugin);
        AutoAdvanceController autoAdvanceController = new AutoAdvanceController(this.eventDispatcher, this.controller, this.skin.playerEvents);
        // The AutoAdvanceController is stored under SIDE_SEEK, so lookups and setup for that
        // element reach this object.
        this.controls.put(ControlElement.SIDE_SEEK, autoAdvanceController);
        // The same controller object is passed for two constructor parameters. The logo's
        // visibility LiveData starts at FALSE.
        LogoView2 logoView2 = new LogoView2(this.skin.playerEvents, this.controller, this.playerState, this.controller, this.environment.configState);
        logoView2.dispatcher = this.skin.stateEvents;
        logoView2.visible = new MutableLiveData(Boolean.FALSE);
        this.controls.put(ControlElement.LOGO_VIEW, logoView2);
        ErrorView errorView = new ErrorView(this.skin.playerEvents);
        SkinConfig skinConfig3 = this.skin;
        errorView.router = skinConfig3.controlsRouter;
        errorView.dispatcher = skinConfig3.playlistEvents;
        errorView.events = skinConfig3.errorEvents;
        errorView.messageLive = new MutableLiveData();
        errorView.visibleLive = new MutableLiveData();
        // ErrorView's message and visibility LiveData start with no value until something posts to
        // them.
        this.controls.put(ControlElement.ERROR, errorView);
        MetadataPlugin metadataPlugin = new MetadataPlugin(this.skin.playerEvents);
        metadataPlugin.toggled = false;
        metadataPlugin.titleState = new MutableLiveData();
        metadataPlugin.imageUrlState = new MutableLiveData();
        metadataPlugin.descriptionState = new MutableLiveData();
        metadataPlugin.showTitle = new MutableLiveData();
        metadataPlugin.showDescription = new MutableLiveData();
        SkinConfig skinConfig4 = this.skin;
        metadataPlugin.playbackRouter = skinConfig4.controlsRouter;
        metadataPlugin.playlistEvents = skinConfig4.playlistEvents;
        metadataPlugin.beforePlayEvents = skinConfig4.stateEvents;
        metadataPlugin.readyEvents = skinConfig4.errorEvents;
        metadataPlugin.loadEvents = skinConfig4.overlayEvents;
        metadataPlugin.viewEvents = skinConfig4.metadataEvents;
        metadataPlugin.playerSettings = this.environment;
        // MetadataPlugin is stored under OVERLAY and gets six dispatchers from the skin, plus
        // environment as playerSettings.
        this.controls.put(ControlElement.OVERLAY, metadataPlugin);
        // CenterControls gets its own LoadingFragment. ControlBar, built later, receives a
        // separate LoadingFragment instance.
        CenterControls centerControls = new CenterControls(this.playerState, this.environment, this.eventDispatcher, this.host, this.skin.errorEvents, this.skin.playerEvents, this.skin.controlsRouter, this.skin.playlistEvents, this.skin.playbackRouter, this.skin.stateEvents, this.skin.overlayEvents, this.skin.metadataEvents, this.controller, this.controller, this.environment.configState, new LoadingFragment(this));
        this.controls.put(ControlElement.CENTER_CONTROLS, centerControls);
        new ArrayList().add(nextUpPlugin);
        SubmenuView submenuView = new SubmenuView(this.skin.playerEvents, ControlElement.SETTINGS_CAPTIONS_SUBMENU, this.controller);
        submenuView.dispatcherF = this.skin.captionsEvents;
        submenuView.dispatcherB = this.skin.playlistEvents;
        submenuView.eventSink = this.eventSink;
        this.controls.put(ControlElement.SETTINGS_CAPTIONS_SUBMENU, submenuView);
        QualityMenuPresenter qualityMenuPresenter = new QualityMenuPresenter(this.skin.playerEvents, ControlElement.SETTINGS_QUALITY_SUBMENU, this.controller);
        // The quality menu's automatic-option label is the literal "Auto", not a string resource,
        // so it does not follow the device language.
        qualityMenuPresenter.autoLabel = "Auto";
        qualityMenuPresenter.playerContext = this.context;
        qualityMenuPresenter.levelsEvents = this.skin.levelsEvents;
        qualityMenuPresenter.playlistEvents = this.skin.playlistEvents;
        qualityMenuPresenter.qualityPlugin = this.settings;
        qualityMenuPresenter.qualityLabelLive = new MutableLiveData();
        this.controls.put(ControlElement.SETTINGS_QUALITY_SUBMENU, qualityMenuPresenter);
        AudioTracksSubmenu audioTracksSubmenu = new AudioTracksSubmenu(this.skin.playerEvents, ControlElement.SETTINGS_AUDIOTRACKS_SUBMENU, this.controller);
        audioTracksSubmenu.audioVisibleState = new MutableLiveData();
        audioTracksSubmenu.dispatcherD = this.skin.audioTrackEvents;
        audioTracksSubmenu.dispatcherB = this.skin.playlistEvents;
        audioTracksSubmenu.trackHost = this.trackHost;
        this.controls.put(ControlElement.SETTINGS_AUDIOTRACKS_SUBMENU, audioTracksSubmenu);
        PlaybackRateSubmenu playbackRateSubmenu = new PlaybackRateSubmenu(this.environment, this.eventDispatcher, this.skin.controlsRouter, this.skin.playlistEvents, this.skin.playbackRouter, this.skin.playerEvents, this.controller);
        this.controls.put(ControlElement.SETTINGS_PLAYBACK_SUBMENU, playbackRateSubmenu);
        // SettingsButtonPlugin receives a list holding only centerControls, while the four
        // submenus are passed to it directly as arguments.
        ArrayList arrayList = new ArrayList();
        arrayList.add(centerControls);
        SettingsButtonPlugin settingsButtonPlugin = new SettingsButtonPlugin(this.skin.playerEvents, this.skin.playlistEvents, this.skin.overlayEvents, qualityMenuPresenter, submenuView, audioTracksSubmenu, playbackRateSubmenu, this.mainHandler, this.eventDispatcher, this.environment.configState, arrayList, this.controller);
        this.controls.put(ControlElement.SETTINGS_MENU, settingsButtonPlugin);
        // Both the listener and the action are built with this layout and the value 22, and they
        // are handed only to ControlBar.
        ControlsListener controlsListener = new ControlsListener(this, 22);
        ControlsAction controlsAction = new ControlsAction(this, 22);
        ChapterState chapterState = new ChapterState(this.skin.playerEvents, this.skin.overlayEvents, this.chaptersProvider, this.playlistProvider, this.eventDispatcher);
        this.controls.put(ControlElement.CHAPTERS, chapterState);
        ControlBar controlBar = new ControlBar(this.mainHandler, this.playerState, this.environment, this.eventDispatcher, this.styleConfig, this.skin.errorEvents, this.skin.controlsRouter, this.skin.playlistEvents, this.skin.playerEvents, this.skin.overlayEvents, this.skin.playbackRouter, this.skin.captionsEvents, this.skin.playerEvents, this.skin.playerEvents, this.playbackSettings, this.skin.stateEvents, controlsAction, controlsListener, settingsButtonPlugin, this.controller, this.controller, this.playlistProvider, this.resources, this.environment.configState, new LoadingFragment(this), this.eventSink);
        // The ControlBar is the only component added to the shared components list. It is also
        // registered under CONTROLBAR, so it appears in both places.
        this.components.add(controlBar);
        this.controls.put(ControlElement.CONTROLBAR, controlBar);
        // NextUpPresenter receives controlBar, centerControls and nextUpPlugin in that order, and
        // it is registered under PLAYLIST.
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(controlBar);
        arrayList2.add(centerControls);
        arrayList2.add(nextUpPlugin);
        NextUpPresenter nextUpPresenter = new NextUpPresenter(this.context, this.skin.playerEvents, this.skin.playlistEvents, this.skin.muteFilter, this.skin.controlsRouter, this.skin.overlayEvents, this.environment, this.host, this.environment.configState, arrayList2, this.styleConfig, this.eventDispatcher);
        this.controls.put(ControlElement.PLAYLIST, nextUpPresenter);
        // CastingMenu receives only controlBar and centerControls, along with the media router,
        // the cast session manager and castProvider.
        ArrayList arrayList3 = new ArrayList();
        arrayList3.add(controlBar);
        arrayList3.add(centerControls);
        CastingMenu castingMenu = new CastingMenu(this.skin.playerEvents, this.eventDispatcher, this.environment.configState, arrayList3, this.controller, this.mediaRouter, this.castSessionManager, this.skin.controlsRouter, this.castProvider);
        this.controls.put(ControlElement.CASTING_MENU, castingMenu);
        // AdsControl state starts neutral: numbers at 0.0, counts at 0, flags false, and text
        // fields empty. enabledLive is the exception and starts true, while visibleLive starts
        // with no value.
        AdsControl adsControl = new AdsControl(this.skin.playerEvents);
        adsControl.environment = this.environment;
        adsControl.controller = this.controller;
        adsControl.visibleLive = new MutableLiveData();
        adsControl.textLive = new MutableLiveData("");
        Boolean bool = Boolean.FALSE;
        adsControl.durationLive = new MutableLiveData(Double.valueOf(0.0d));
        adsControl.positionLive = new MutableLiveData(Double.valueOf(0.0d));
        adsControl.pausedLive = new MutableLiveData(bool);
        adsControl.fullscreenLive = new MutableLiveData(bool);
        adsControl.mutedLive = new MutableLiveData(bool);
        adsControl.countLive = new MutableLiveData(Integer.valueOf(0));
        adsControl.urlLive = new MutableLiveData("");
        adsControl.clickLive = new MutableLiveData("");
        adsControl.linkLive = new MutableLiveData("");
        adsControl.enabledLive = new MutableLiveData(Boolean.TRUE);
        adsControl.playingLive = new MutableLiveData(bool);
        adsControl.trackingLive = new MutableLiveData("");
        adsControl.progressLive = new MutableLiveData(Double.valueOf(0.0d));
        adsControl.bufferLive = new MutableLiveData(Double.valueOf(0.0d));
        // The label is read from Android string resources once, at build time, so it needs
        // context.context to be set already. A later locale change does not update this
        // initial value.
        adsControl.labelLive = new MutableLiveData(this.context.context.getString(R.string.jwplayer_advertising_ad_default));
        adsControl.skipLive = new MutableLiveData("");
        adsControl.skipTextLive = new MutableLiveData("");
        adsControl.viewContext = this.context;
        SkinConfig skinConfig5 = this.skin;
        adsControl.dispatcherA = skinConfig5.stateEvents;
        adsControl.dispatcherN = skinConfig5.overlayEvents;
        adsControl.dispatcherG2 = skinConfig5.playerEvents;
        adsControl.adEvents = this.adEvents;
        adsControl.adEventSource = this.adEventSource;
        // ADS_CONTROL is registered last. Because activateControls iterates a HashMap, this does
        // not make it the last component activated.
        this.controls.put(ControlElement.ADS_CONTROL, adsControl);
    }
}
