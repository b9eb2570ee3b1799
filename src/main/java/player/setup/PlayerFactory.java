/*
 * Builds a fully wired player from one static call. It first decides whether cast support can be
 * used, then builds each event category the same way: two parallel dispatchers (a primary and a
 * secondary), a serializer, a Handler and an event handler bound to the web view. These are
 * grouped into a registry and two dispatcher sets, which feed the host, ads, cast, analytics,
 * controls, media-session and player objects. Everything shares one Handler, one ScriptRunner over
 * the web view, one lifecycle dispatcher and one listeners list. The list finally receives the
 * finished player, together with a default fullscreen handler when the context is an Activity.
 */
package player.setup;

import player.params.IntParam;

import app.details.listeners.AppHelpers;

import app.mediapicker.AppServiceHelper;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Rational;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.G_2;
import androidx.mediarouter.media.MediaRouter;

import app.core.MiscDispatcher;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.SessionManager;
import com.jwplayer.a.f_2;
import com.jwplayer.a.i;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.views.ControlsContainerView;
import com.longtailvideo.jwplayer.player.ExoPlayerSettingImpl;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import player.host.HostInitializer;
import player.host.HostMonitor;
import player.host.PlayerHost;
import player.host.PlayerState;
import player.host.ScriptRunner;

import app.event.dispatch.EventDispatcher;
import app.event.dispatch.PlaybackEventRouter;
import app.event.dispatch.ViewabilityDispatcher;

import player.events.AdvertisingEventType;
import player.events.AudioEventType;
import player.events.BufferEventType;
import player.events.CaptionsEventType;
import player.events.CastEventType;
import player.events.ControlsEventType;
import player.events.GeneralEventType;
import player.events.PipEventType;
import player.events.PlaylistEventType;
import player.events.ResizeEventType;
import player.events.SeekEventType;
import player.events.ViewabilityEventType;
import player.events.VolumeEventType;

import player.events.codec.DispatcherSet;
import player.events.codec.EventSerializer;
import player.events.codec.ParserEventSerializer;

import player.events.handler.EventHandler;
import player.events.handler.MediaEventHandler;
import player.events.handler.MetadataEventHandler;
import app.playback2.PlaybackEventHandler;
import player.events.handler.StateEventHandler;
import player.events.registry.EventHandlerRegistry;

import player.json.ParserProvider;
import app.tasks4.ImaController;
import app.tasks4.ImaViewFactory;
import app.tasks4.TypedDelegate;
import app.dispatch2.DeviceSettings;
import app.dispatch2.DeviceSettingsProvider;
import app.dispatch2.Dispatcher;
import app.dispatch2.DispatcherListener;
import app.related.PlayerScriptBridge;
import app.related.RelatedFeedController;
import player.ads.AdEventHandler;
import player.ads.AdPlaybackHandler;
import player.ads.AdScheduleHandler;
import player.ads.AdStateHandler;
import player.ads.AdUiHandler;
import listeners.StateListener;
import player.state.StateObserver;
import player.state.StateStore;
import player.core.PlayerImpl;
import player.core.ViewState;
import player.web.PlayerWebView;
import player.ui.ControlListener;
import player.fullscreen.FullscreenFactory;
import player.modules.ModuleController;
import player.modules.PlayerModule;
import player.lifecycle.LifecycleEvent;
import player.bridge.BridgeCallback;
import player.display.FullscreenHolder;
import player.context.ContextResources;
import player.platform.PlatformInfo;
import player.script.ScriptModule;
import player.session.SessionProviders;
import player.mediasession.MediaSessionState;
import player.wiring.ComponentWiring;
import player.errors.ErrorReporter;
import player.plugins.PluginRegistry;
import player.analytics.AnalyticsLifecycle;
import player.analytics.AnalyticsTracker;
import player.config.ConfigFlag;
import player.media.MediaStateStore;
import ui.player.resize.ToggleHelper;
import app.playback.ExoPlaybackController;
import app.playback.ViewabilityTracker;
import player.ima.ImaOption;
import player.support.ComponentFactory;
import ima.dai.DaiJavascriptBridge;
import player.notification.NotificationConfig;
import player.sync.PlaybackSync;
import player.controls.AccessibilityControls;
import player.controls.ControlsCoordinator;
import player.controls.model.ControlsModel;
import player.playlist.PlaylistViewModel;
import player.device.DeviceProfile;
import player.timing.Throttle;
import player.formatting.TimeFormatter;
import player.resources.ResourceLoader;
import player.overlay.OverlayController;
import player.uicontrol.UiController;
import player.options.OptionSet;
import player.fullscreen.builder.FullscreenHandlerBuilder;
import player.activity.ActivityHelper;

/**
 * Abstract with only a static member, so the language forbids creating an instance and callers use
 * createPlayer directly.
 */
public abstract class PlayerFactory {
    /**
     * Must be called on the main thread: the looper check further down throws
     * IllegalStateException otherwise, after the dispatchers and event handlers are already built.
     * The context supplies the application context, main looper, accessibility service and, when
     * it is an Activity, the default fullscreen handler. controlListener may be null, because the
     * final notification loop skips null entries.
     */
    public static PlayerImpl createPlayer(
            Context context,
            LifecycleOwner lifecycleOwner,
            JWPlayerView jwPlayerView,
            ViewGroup viewGroup,
            PlayerWebView webView,
            PlayerConfig playerConfig,
            ControlListener controlListener,
            FullscreenFactory fullscreenFactory) {
        // PlayerModule constants hold a mutable available flag, so a successful class lookup is
        // cached on the constant and later calls skip it. A failed lookup is retried on every
        // call.
        PlayerModule chromecastModule = PlayerModule.CHROMECAST;
        if (!chromecastModule.available) {
            chromecastModule.available = AppHelpers.classExists("com.jwplayer.modules.ChromecastModuleIndicator");
        }
        boolean chromecastAvailable;
        // chromecastAvailable is true only when the indicator class was found and f_2.a(context)
        // also returns true; a missing module short-circuits to false without calling f_2.
        if (chromecastModule.available) {
            new f_2();
            chromecastAvailable = f_2.a(context);
        } else {
            chromecastAvailable = false;
        }
        String model = Build.MODEL;
        // Fire TV devices get no cast support
        boolean isFireTv = model.startsWith("AFT");
        // Stays null and is used only as the fallback session manager when no CastContext is
        // obtained below.
        SessionManager sessionManager = null;
        MediaRouter mediaRouter;
        CastContext castContext;
        // Both cast objects come from the application context, so they are not tied to the calling
        // Activity. When cast is unavailable they are null, and every later use has to cope with
        // that, as the session-manager choice near the end does.
        if (!isFireTv && chromecastAvailable) {
            castContext = CastContext.getSharedInstance(context.getApplicationContext());
            mediaRouter = MediaRouter.getInstance(context.getApplicationContext());
        } else {
            castContext = null;
            mediaRouter = null;
        }

        // Each array holds exactly the primary dispatcher at index 0 and the secondary at index 1.
        // They are filled in the per-category blocks below before being handed to the matching
        // event handler.
        EventDispatcher[] castDispatchers = new EventDispatcher[2];
        EventDispatcher[] resizeDispatchers = new EventDispatcher[2];
        EventDispatcher[] generalDispatchers = new EventDispatcher[2];
        EventDispatcher[] volumeDispatchers = new EventDispatcher[2];
        ViewabilityDispatcher[] viewabilityDispatchers = new ViewabilityDispatcher[2];
        PlaybackEventRouter[] seekRouters = new PlaybackEventRouter[2];
        EventDispatcher[] pipDispatchers = new EventDispatcher[2];
        EventDispatcher[] metadataDispatchers = new EventDispatcher[2];
        EventDispatcher[] mediaDispatchers = new EventDispatcher[2];
        PlaybackEventRouter[] stateRouters = new PlaybackEventRouter[2];
        EventDispatcher[] controlsDispatchers = new EventDispatcher[2];
        EventDispatcher[] captionsDispatchers = new EventDispatcher[2];
        EventDispatcher[] bufferDispatchers = new EventDispatcher[2];
        EventDispatcher[] audioDispatchers = new EventDispatcher[2];
        PlaybackEventRouter[] playbackRouters = new PlaybackEventRouter[2];
        EventDispatcher[] advertisingDispatchers = new EventDispatcher[2];
        // The no-argument Handler binds to the calling thread's looper. This one instance is
        // shared by every dispatcher, router, event handler and most components below, so all
        // their posted work runs on that thread.
        Handler handler = new Handler();
        // Raw list shared by the registry, the plugin factory, the controls coordinator and the
        // final notification loop. This method adds, in order, the state listener, the cast
        // playback object when cast is enabled, playbackSync and controlListener.
        ArrayList listeners = new ArrayList<>();
        // Shared by the script dispatcher, cast playback, both plugin calls and the controls
        // coordinator.
        EventDispatcher internalDispatcher = new EventDispatcher(handler, 7);
        Looper mainLooper = context.getMainLooper();
        new Handler(mainLooper);
        TypedDelegate typedDelegate = new TypedDelegate(28);
        // delegateDispatcher is reached through dispatcherListener and is also passed directly to
        // ExoPlaybackController.
        Dispatcher delegateDispatcher = new Dispatcher(typedDelegate);
        DispatcherListener dispatcherListener = new DispatcherListener(delegateDispatcher);

        Context applicationContext = context.getApplicationContext();
        // One ScriptRunner over the application context and the web view; every
        // PlayerScriptBridge, AdEventHandler, ScriptModule and cast script object below wraps this
        // same instance.
        ScriptRunner scriptRunner = new ScriptRunner(applicationContext, webView);
        MiscDispatcher scriptDispatcher = new MiscDispatcher(scriptRunner, internalDispatcher);
        PlayerScriptBridge playerBridge = new PlayerScriptBridge(scriptRunner);
        PlayerScriptBridge relatedBridge = new PlayerScriptBridge(scriptRunner);
        AdEventHandler adEventHandler = new AdEventHandler(scriptRunner);

        // Every category below follows the same steps: two dispatchers built with the same
        // integer, a serializer, a private Handler, and an event handler that gets the private
        // handler, the shared handler, the web view, the category's event-type class, the
        // serializer and the two-element array. The dispatcher and serializer integers match for
        // some categories but not for seek, viewability, volume or resize, so neither can be
        // inferred from the other.
        EventDispatcher advertisingDispatcher = new EventDispatcher(handler, 0);
        advertisingDispatchers[0] = advertisingDispatcher;
        EventDispatcher advertisingDispatcher2 = new EventDispatcher(handler, 0);
        advertisingDispatchers[1] = advertisingDispatcher2;
        EventSerializer advertisingSerializer = new EventSerializer(0);
        Object sharedState = EventHandler.SHARED;
        EventDispatcher[] playlistDispatchers = new EventDispatcher[2];
        // Each event handler gets its own Handler in addition to the shared one; both are created
        // on the calling thread, so they share its looper.
        Handler advertisingHandler = new Handler();
        EventHandler advertisingEventHandler = new EventHandler(advertisingHandler, handler, webView,
                "AdvertisingEventHandler", AdvertisingEventType.class, advertisingSerializer, advertisingDispatchers);

        // The primary playlist and advertising dispatchers must exist before any
        // PlaybackEventRouter, because all six routers take them as inputs.
        EventDispatcher playlistDispatcher = new EventDispatcher(handler, 9);
        playlistDispatchers[0] = playlistDispatcher;
        EventDispatcher playlistDispatcher2 = new EventDispatcher(handler, 9);
        playlistDispatchers[1] = playlistDispatcher2;
        // Playlist and metadata events use a ParserEventSerializer built on a parser from
        // ParserProvider instead of the plain EventSerializer the other categories use.
        com.jwplayer.api.b.a.t_2 playlistParser = ParserProvider.newParser();
        ParserEventSerializer playlistSerializer = new ParserEventSerializer(playlistParser, 0);
        Handler playlistHandler = new Handler();
        EventHandler playlistEventHandler = new EventHandler(playlistHandler, handler, webView,
                "PlaylistEventHandler", PlaylistEventType.class, playlistSerializer, playlistDispatchers);

        // Both the primary and the secondary playback routers are wired to the primary playlist
        // and advertising dispatchers, not to the secondary ones.
        PlaybackEventRouter playbackRouter = new PlaybackEventRouter(handler, playlistDispatcher, advertisingDispatcher, 1);
        playbackRouters[0] = playbackRouter;
        PlaybackEventRouter playbackRouter2 = new PlaybackEventRouter(handler, playlistDispatcher, advertisingDispatcher, 1);
        playbackRouters[1] = playbackRouter2;
        IntParam playbackParam = new IntParam(6, false);
        EventSerializer playbackSerializer = new EventSerializer(9);
        Handler playbackHandler = new Handler();
        // PlaybackEventHandler takes the router array plus an IntParam instead of a category name
        // and event-type class.
        PlaybackEventHandler playbackEventHandler = new PlaybackEventHandler(playbackHandler, handler, webView,
                playbackSerializer, playbackRouters, playbackParam);

        EventDispatcher audioDispatcher = new EventDispatcher(handler, 1);
        audioDispatchers[0] = audioDispatcher;
        EventDispatcher audioDispatcher2 = new EventDispatcher(handler, 1);
        audioDispatchers[1] = audioDispatcher2;
        EventSerializer audioSerializer = new EventSerializer(1);
        Handler audioHandler = new Handler();
        EventHandler audioEventHandler = new EventHandler(audioHandler, handler, webView,
                "AudioEventHandler", AudioEventType.class, audioSerializer, audioDispatchers);

        EventDispatcher bufferDispatcher = new EventDispatcher(handler, 2);
        bufferDispatchers[0] = bufferDispatcher;
        EventDispatcher bufferDispatcher2 = new EventDispatcher(handler, 2);
        bufferDispatchers[1] = bufferDispatcher2;
        EventSerializer bufferSerializer = new EventSerializer(2);
        Handler bufferHandler = new Handler();
        EventHandler bufferEventHandler = new EventHandler(bufferHandler, handler, webView,
                "BufferEventHandler", BufferEventType.class, bufferSerializer, bufferDispatchers);

        EventDispatcher captionsDispatcher = new EventDispatcher(handler, 3);
        captionsDispatchers[0] = captionsDispatcher;
        EventDispatcher captionsDispatcher2 = new EventDispatcher(handler, 3);
        captionsDispatchers[1] = captionsDispatcher2;
        EventSerializer captionsSerializer = new EventSerializer(3);
        Handler captionsHandler = new Handler();
        EventHandler captionsEventHandler = new EventHandler(captionsHandler, handler, webView,
                "CaptionsEventHandler", CaptionsEventType.class, captionsSerializer, captionsDispatchers);

        EventDispatcher controlsDispatcher = new EventDispatcher(handler, 5);
        controlsDispatchers[0] = controlsDispatcher;
        EventDispatcher controlsDispatcher2 = new EventDispatcher(handler, 5);
        controlsDispatchers[1] = controlsDispatcher2;
        EventSerializer controlsSerializer = new EventSerializer(5);
        Handler controlsHandler = new Handler();
        EventHandler controlsEventHandler = new EventHandler(controlsHandler, handler, webView,
                "ControlsEventHandler", ControlsEventType.class, controlsSerializer, controlsDispatchers);

        // The state, playback and seek router pairs are built identically except for the final
        // constructor argument: 0 here, 1 for playback, 2 for seek.
        PlaybackEventRouter stateRouter = new PlaybackEventRouter(handler, playlistDispatcher, advertisingDispatcher, 0);
        stateRouters[0] = stateRouter;
        PlaybackEventRouter stateRouter2 = new PlaybackEventRouter(handler, playlistDispatcher, advertisingDispatcher, 0);
        stateRouters[1] = stateRouter2;
        EventSerializer stateSerializer = new EventSerializer(7);
        Handler stateHandler = new Handler();
        // StateEventHandler, like the media and metadata handlers, takes no category name or
        // event-type class.
        StateEventHandler stateEventHandler = new StateEventHandler(stateHandler, handler, webView, stateSerializer,
                stateRouters);

        EventDispatcher mediaDispatcher = new EventDispatcher(handler, 10);
        mediaDispatchers[0] = mediaDispatcher;
        EventDispatcher mediaDispatcher2 = new EventDispatcher(handler, 10);
        mediaDispatchers[1] = mediaDispatcher2;
        EventSerializer mediaSerializer = new EventSerializer(10);
        Handler mediaHandler = new Handler();
        MediaEventHandler mediaEventHandler = new MediaEventHandler(mediaHandler, handler, webView, mediaSerializer,
                mediaDispatchers);

        EventDispatcher metadataDispatcher = new EventDispatcher(handler, 11);
        metadataDispatchers[0] = metadataDispatcher;
        EventDispatcher metadataDispatcher2 = new EventDispatcher(handler, 11);
        metadataDispatchers[1] = metadataDispatcher2;
        com.jwplayer.api.b.a.t_2 metadataParser = ParserProvider.newParser();
        ParserEventSerializer metadataSerializer = new ParserEventSerializer(metadataParser, 1);
        Handler metadataHandler = new Handler();
        MetadataEventHandler metadataEventHandler = new MetadataEventHandler(metadataHandler, handler, webView,
                metadataSerializer, metadataDispatchers);

        EventDispatcher pipDispatcher = new EventDispatcher(handler, 8);
        pipDispatchers[0] = pipDispatcher;
        EventDispatcher pipDispatcher2 = new EventDispatcher(handler, 8);
        pipDispatchers[1] = pipDispatcher2;
        EventSerializer pipSerializer = new EventSerializer(8);
        Handler pipHandler = new Handler();
        EventHandler pipEventHandler = new EventHandler(pipHandler, handler, webView,
                "PipEventHandler", PipEventType.class, pipSerializer, pipDispatchers);

        PlaybackEventRouter seekRouter = new PlaybackEventRouter(handler, playlistDispatcher, advertisingDispatcher, 2);
        seekRouters[0] = seekRouter;
        PlaybackEventRouter seekRouter2 = new PlaybackEventRouter(handler, playlistDispatcher, advertisingDispatcher, 2);
        seekRouters[1] = seekRouter2;
        EventSerializer seekSerializer = new EventSerializer(12);
        Handler seekHandler = new Handler();
        // The seek handler is the only generic EventHandler given a PlaybackEventRouter array
        // instead of EventDispatchers.
        EventHandler seekEventHandler = new EventHandler(seekHandler, handler, webView,
                "SeekEventHandler", SeekEventType.class, seekSerializer, seekRouters);

        // Viewability dispatchers take only the shared handler, with no category integer. Both are
        // later added to the viewability tracker's listener set.
        ViewabilityDispatcher viewabilityDispatcher = new ViewabilityDispatcher(handler);
        viewabilityDispatchers[0] = viewabilityDispatcher;
        ViewabilityDispatcher viewabilityDispatcher2 = new ViewabilityDispatcher(handler);
        viewabilityDispatchers[1] = viewabilityDispatcher2;
        EventSerializer viewabilitySerializer = new EventSerializer(13);
        Handler viewabilityHandler = new Handler();
        EventHandler viewabilityEventHandler = new EventHandler(viewabilityHandler, handler, webView,
                "ViewabilityEventHandler", ViewabilityEventType.class, viewabilitySerializer, viewabilityDispatchers);

        EventDispatcher volumeDispatcher = new EventDispatcher(handler, 13);
        volumeDispatchers[0] = volumeDispatcher;
        EventDispatcher volumeDispatcher2 = new EventDispatcher(handler, 13);
        volumeDispatchers[1] = volumeDispatcher2;
        EventSerializer volumeSerializer = new EventSerializer(14);
        Handler volumeHandler = new Handler();
        EventHandler volumeEventHandler = new EventHandler(volumeHandler, handler, webView,
                "VolumeEventHandler", VolumeEventType.class, volumeSerializer, volumeDispatchers);

        EventDispatcher generalDispatcher = new EventDispatcher(handler, 6);
        generalDispatchers[0] = generalDispatcher;
        EventDispatcher generalDispatcher2 = new EventDispatcher(handler, 6);
        generalDispatchers[1] = generalDispatcher2;
        EventSerializer generalSerializer = new EventSerializer(6);
        Handler generalHandler = new Handler();
        EventHandler generalEventHandler = new EventHandler(generalHandler, handler, webView,
                "GeneralEventHandler", GeneralEventType.class, generalSerializer, generalDispatchers);

        EventDispatcher resizeDispatcher = new EventDispatcher(handler, 12);
        resizeDispatchers[0] = resizeDispatcher;
        EventDispatcher resizeDispatcher2 = new EventDispatcher(handler, 12);
        resizeDispatchers[1] = resizeDispatcher2;
        EventSerializer resizeSerializer = new EventSerializer(11);
        Handler resizeHandler = new Handler();
        EventHandler resizeEventHandler = new EventHandler(resizeHandler, handler, webView,
                "ResizeEventHandler", ResizeEventType.class, resizeSerializer, resizeDispatchers);

        EventDispatcher castDispatcher = new EventDispatcher(handler, 4);
        castDispatchers[0] = castDispatcher;
        EventDispatcher castDispatcher2 = new EventDispatcher(handler, 4);
        castDispatchers[1] = castDispatcher2;
        EventSerializer castSerializer = new EventSerializer(4);
        Handler castHandler = new Handler();
        EventHandler castEventHandler = new EventHandler(castHandler, handler, webView,
                "CastEventHandler", CastEventType.class, castSerializer, castDispatchers);

        // The registry takes the seventeen handlers in a fixed positional order followed by the
        // listeners list. Its playbackHandler field is later read four times and cast to
        // PlaybackEventHandler, so it must hold one.
        EventHandlerRegistry handlerRegistry = new EventHandlerRegistry(advertisingEventHandler, playlistEventHandler,
                playbackEventHandler, audioEventHandler, bufferEventHandler, captionsEventHandler, controlsEventHandler,
                stateEventHandler, mediaEventHandler, metadataEventHandler, pipEventHandler, seekEventHandler,
                viewabilityEventHandler, volumeEventHandler, generalEventHandler, resizeEventHandler, castEventHandler,
                listeners);
        // Argument order mirrors the registry's category order. This primary set goes to eventHub
        // and to the ControlsCoordinator.
        DispatcherSet primaryDispatchers = new DispatcherSet(advertisingDispatcher, playlistDispatcher, playbackRouter,
                audioDispatcher, bufferDispatcher, captionsDispatcher, controlsDispatcher, stateRouter, mediaDispatcher,
                metadataDispatcher, pipDispatcher, seekRouter, viewabilityDispatcher, volumeDispatcher,
                generalDispatcher, resizeDispatcher, castDispatcher);
        // The secondary set goes to eventHub. Its members are also passed one by one to
        // PlayerImpl, and a few (resizeDispatcher2, playbackRouter2, seekRouter2) go to other
        // components as well.
        DispatcherSet secondaryDispatchers = new DispatcherSet(advertisingDispatcher2, playlistDispatcher2,
                playbackRouter2, audioDispatcher2, bufferDispatcher2, captionsDispatcher2, controlsDispatcher2,
                stateRouter2, mediaDispatcher2, metadataDispatcher2, pipDispatcher2, seekRouter2,
                viewabilityDispatcher2, volumeDispatcher2, generalDispatcher2, resizeDispatcher2, castDispatcher2);
        // eventHub combines the registry with both dispatcher sets and is passed to
        // ComponentWiring and to both plugin calls.
        G_2 eventHub = new G_2(handlerRegistry, 25, primaryDispatchers, secondaryDispatchers);
        StateStore stateStore = new StateStore(0);
        StateListener stateListener = new StateListener();
        // Added first, so the state listener comes before the other listeners added in this method
        // during the final notification.
        listeners.add(stateListener);
        ExoPlayerSettingImpl exoPlayerSettings = new ExoPlayerSettingImpl();
        ViewState viewState = new ViewState(0);
        ControlsContainerView controlsContainer = jwPlayerView.getControlsContainer();
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        // Wraps the owner's lifecycle. This single dispatcher is handed to nearly every long-lived
        // component below, including the cast session handler, analytics, ExoPlaybackController,
        // the IMA objects, the viewability tracker, accessibility controls, UiController and
        // PlayerImpl.
        LifecycleEventDispatcher lifecycleDispatcher = new LifecycleEventDispatcher(lifecycle);
        PlayerLifecycleObserver lifecycleObserver = new PlayerLifecycleObserver();
        // The observer is registered for create, destroy, start and resume only; pause and stop
        // are not delivered to it through these calls.
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_CREATE, lifecycleObserver);
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_DESTROY, lifecycleObserver);
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_START, lifecycleObserver);
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_RESUME, lifecycleObserver);
        BridgeCallback bridgeCallback = new BridgeCallback(playerBridge);
        // Cast from the registry field; the related feed controller pairs it with the primary
        // playback router and playlist dispatcher.
        PlaybackEventHandler relatedPlaybackHandler = (PlaybackEventHandler) handlerRegistry.playbackHandler;
        RelatedFeedController relatedFeedController = new RelatedFeedController(context, playbackRouter,
                playlistDispatcher, relatedPlaybackHandler, bridgeCallback);
        // Created whether or not cast is available, because both the cast playback object and the
        // ControlsCoordinator take it.
        com.longtailvideo.jwplayer.f.b_2 castButtonManager = new com.longtailvideo.jwplayer.f.b_2();
        // Every step from here on, including listener registration, component construction and the
        // fullscreen and listener step at the end, runs only on the main thread; any other thread
        // stops here with IllegalStateException.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called from the main thread!");
        }
        // Only playlist-item and setup-error events are routed to dispatcherListener through these
        // registrations.
        playlistDispatcher.addListener(PlaylistEventType.PLAYLIST_ITEM, dispatcherListener);
        generalDispatcher.addListener(GeneralEventType.SETUP_ERROR, dispatcherListener);
        // PlayerState observes the primary dispatchers of most categories plus the config. The
        // state router, pip, metadata and viewability dispatchers are not among its inputs.
        PlayerState playerState = new PlayerState(playbackRouter, advertisingDispatcher, audioDispatcher,
                bufferDispatcher, captionsDispatcher, playlistDispatcher, mediaDispatcher, seekRouter, volumeDispatcher,
                controlsDispatcher, resizeDispatcher, generalDispatcher, castDispatcher, playerConfig);
        // Holds the fullscreen handler slot, which the end of this method fills when it is still
        // empty.
        FullscreenHolder fullscreenHolder = new FullscreenHolder(handler);
        ContextResources contextResources = new ContextResources(context, 5);
        PlatformInfo platformInfo = new PlatformInfo(context);
        PlayerScriptBridge moduleBridge = new PlayerScriptBridge(scriptRunner);
        // moduleBridge is one of several separate PlayerScriptBridge instances over the shared
        // ScriptRunner.
        ScriptModule scriptModule = new ScriptModule(scriptRunner, 13, moduleBridge, false);
        com.jwplayer.api.b.a.h_2 castParserFactory = new com.jwplayer.api.b.a.h_2();
        // Shared by the cast playback object and both plugin calls, so it exists even when cast is
        // unavailable.
        com.longtailvideo.jwplayer.f.c.a_2 castScriptHandler = new com.longtailvideo.jwplayer.f.c.a_2(scriptRunner,
                castParserFactory);
        com.longtailvideo.jwplayer.f.c.d_2 castMediaState = new com.longtailvideo.jwplayer.f.c.d_2();
        // A second StateStore, built from the script module, that goes to the plugin calls next to
        // the plain stateStore.
        StateStore scriptStateStore = new StateStore(scriptModule, 6);
        new HostInitializer(context, playbackRouter, advertisingDispatcher);
        // Separate AdEventHandler instances per consumer: this one is shared by ImaController and
        // DaiJavascriptBridge, and the next goes to PlayerHost.
        AdEventHandler imaAdEventHandler = new AdEventHandler(scriptRunner);
        AdEventHandler hostAdEventHandler = new AdEventHandler(scriptRunner);
        // Passed to both plugin calls as the device flag; computed with the same model test as
        // isFireTv.
        boolean isFireTvDevice = model.startsWith("AFT");
        // Same cached module check as at the start, repeated to decide whether to build the cast
        // controller.
        if (!chromecastModule.available) {
            chromecastModule.available = AppHelpers.classExists("com.jwplayer.modules.ChromecastModuleIndicator");
        }
        boolean chromecastSupported;
        if (chromecastModule.available) {
            new f_2();
            chromecastSupported = f_2.a(context);
        } else {
            chromecastSupported = false;
        }
        com.jwplayer.a.g_2 castController;
        // Builds the cast stack only when cast is supported and the device test fails, using the
        // castContext and mediaRouter obtained at the start. Otherwise castController is null, and
        // AdPlaybackHandler, PlayerHost and AdScheduleHandler receive null.
        if (!isFireTvDevice && chromecastSupported) {
            com.jwplayer.a.a_2 castScriptBridge = new com.jwplayer.a.a_2(scriptRunner);
            com.jwplayer.a.h_2 castSessionHandler = new com.jwplayer.a.h_2(castContext, mediaRouter, castScriptBridge,
                    handler, lifecycleDispatcher, generalDispatcher, castMediaState, webView);
            com.jwplayer.api.b.a.t_2 castParser = ParserProvider.newParser();
            com.jwplayer.api.b.a.h_2 castItemParserFactory = new com.jwplayer.api.b.a.h_2();
            com.jwplayer.a.d_2 castItemConverter = new com.jwplayer.a.d_2(castItemParserFactory);
            // The cast playback object takes both seek routers, the primary playback router, the
            // internal dispatcher and the shared cast button manager.
            i castPlayback = new i(castContext, castScriptBridge, handler, castParser, castItemConverter, seekRouter,
                    seekRouter2, advertisingDispatcher, internalDispatcher, playbackRouter, castScriptHandler, webView,
                    castButtonManager);
            // Joins listeners, so it is included in the final notification loop.
            listeners.add(castPlayback);
            castController = new com.jwplayer.a.g_2(castPlayback, castSessionHandler);
        } else {
            castController = null;
        }
        MediaSessionState mediaSessionState = SessionProviders.get();
        // The returned pair is unpacked later: its second value is cast to MediaStateStore for
        // PlayerHost and its first to AppServiceHelper for the media session, so both casts depend
        // on what create stores there.
        MiscDispatcher wiring = ComponentWiring.create(webView, context, handler, eventHub, dispatcherListener,
                (PlaybackEventHandler) handlerRegistry.playbackHandler, scriptRunner);
        ErrorReporter errorReporter = new ErrorReporter(generalDispatcher);
        // Produces the plugin list from the shared objects, the isFireTvDevice flag and the
        // listeners list; the next call receives the same arguments except the web view.
        ArrayList plugins = androidx.leanback.transition.d_2.i(lifecycleDispatcher, webView, handler, context,
                jwPlayerView, exoPlayerSettings, eventHub, playerState, stateListener, dispatcherListener, stateStore,
                isFireTvDevice, listeners, scriptStateStore, errorReporter, internalDispatcher, castScriptHandler,
                fullscreenFactory);
        // pluginRegistry is shared by PlayerHost, the IMA and DAI objects, AdScheduleHandler,
        // PlaybackSync and StateObserver.
        PluginRegistry pluginRegistry = new PluginRegistry(plugins, handler, webView);
        androidx.leanback.transition.d_2.j(lifecycleDispatcher, handler, context, jwPlayerView, exoPlayerSettings,
                eventHub, playerState, stateListener, dispatcherListener, stateStore, isFireTvDevice, listeners,
                scriptStateStore, errorReporter, internalDispatcher, castScriptHandler, fullscreenFactory);
        // The suffix is the decimal text of the integer, appended to a fixed prefix and passed to
        // AnalyticsTracker as its version string.
        String version = "4.20.0+" + String.valueOf(Integer.valueOf(3));
        Context analyticsContext = context.getApplicationContext();
        AnalyticsLifecycle analyticsLifecycle = new AnalyticsLifecycle(context, lifecycleDispatcher);
        ConfigFlag analyticsFlag = new ConfigFlag(1);
        // Analytics watches the primary advertising, volume, resize and general dispatchers and
        // shares viewState with the DAI bridge.
        new AnalyticsTracker(jwPlayerView, version, analyticsContext, advertisingDispatcher, volumeDispatcher,
                resizeDispatcher, generalDispatcher, analyticsLifecycle, lifecycleDispatcher, analyticsFlag, viewState);
        DeviceSettings deviceSettings = DeviceSettingsProvider.get(context);
        // castController may be null here, as described at the cast branch.
        AdPlaybackHandler adPlaybackHandler = new AdPlaybackHandler(scriptRunner, playerState, castController,
                relatedFeedController);
        MediaStateStore mediaStateStore = (MediaStateStore) wiring.second;
        // PlayerHost is the hub the IMA, DAI, module, ad UI, controls and player objects all take.
        // Its uiController field is only assigned near the end, so anything reading it during
        // construction sees it unset.
        PlayerHost playerHost = new PlayerHost(context, lifecycleDispatcher, handler, webView, jwPlayerView,
                playerConfig, playbackRouter, playlistDispatcher, generalDispatcher, castDispatcher, resizeDispatcher,
                resizeDispatcher2, playerState, fullscreenHolder, deviceSettings, hostAdEventHandler,
                dispatcherListener, contextResources, platformInfo, scriptRunner, scriptModule, mediaSessionState,
                mediaStateStore, controlsContainer, relatedFeedController, castController, pluginRegistry,
                adPlaybackHandler);
        // The resize ToggleHelper is owned by ExoPlaybackController, which the IMA controller
        // receives in turn.
        ToggleHelper resizeController = new ToggleHelper(context, jwPlayerView, handler, playerState);
        ExoPlaybackController playbackController = new ExoPlaybackController(context, lifecycleDispatcher,
                jwPlayerView, handler, playerState, exoPlayerSettings, advertisingDispatcher, controlsDispatcher,
                resizeDispatcher, resizeController, delegateDispatcher, fullscreenFactory);
        // Same cached module-flag lookup as for cast, checked against the IMA indicator class.
        PlayerModule imaModule = PlayerModule.IMA;
        if (!imaModule.available) {
            imaModule.available = AppHelpers.classExists("com.jwplayer.modules.ImaModuleIndicator");
        }
        // The IMA controller and DAI bridge are constructed only when the IMA indicator class is
        // present; otherwise no ad SDK objects are created and the rest of the setup proceeds
        // unchanged.
        if (imaModule.available) {
            // Wraps the plugin registry for the IMA controller, which also gets the primary
            // viewability and advertising dispatchers.
            TypedDelegate pluginDelegate = new TypedDelegate(pluginRegistry, 0);
            ImaOption imaOption = new ImaOption(17);
            ComponentFactory imaComponentFactory = new ComponentFactory();
            int sdkInt = Build.VERSION.SDK_INT;
            // The view factory receives the runtime SDK level along with the container view group.
            ImaViewFactory imaViewFactory = new ImaViewFactory(viewGroup, sdkInt);
            ImaSdkFactory imaSdkFactory = ImaSdkFactory.getInstance();
            new ImaController(context, lifecycleDispatcher, webView, handler, scriptRunner, viewGroup, pluginDelegate,
                    imaViewFactory, playbackController, playerHost, playerState, viewabilityDispatcher,
                    advertisingDispatcher, imaOption, imaComponentFactory, imaSdkFactory, errorReporter,
                    imaAdEventHandler);
            ComponentFactory daiComponentFactory = new ComponentFactory();
            // The DAI bridge shares imaAdEventHandler, viewState and the primary playback,
            // playlist and seek dispatchers.
            new DaiJavascriptBridge(viewGroup, webView, handler, context, lifecycleDispatcher, playerHost,
                    adPlaybackHandler, scriptRunner, playbackRouter, playlistDispatcher, seekRouter, viewState,
                    pluginRegistry, daiComponentFactory, generalDispatcher, imaAdEventHandler);
        }
        new ModuleController(webView, playerHost, adPlaybackHandler, advertisingDispatcher, generalDispatcher);
        NotificationConfig notificationConfig = new NotificationConfig(14);
        ComponentFactory sessionComponentFactory = new ComponentFactory();
        AppServiceHelper serviceHelper = (AppServiceHelper) wiring.first;
        // The media session is built from the service helper unpacked from the wiring pair, the
        // device settings and a notification config, and is handed to PlayerImpl.
        android.support.v4.media.session.q mediaSession = new android.support.v4.media.session.q(context, webView,
                serviceHelper, deviceSettings, notificationConfig, sessionComponentFactory);
        PlatformInfo controlsPlatformInfo = new PlatformInfo(context);
        PlayerScriptBridge controlsBridge = new PlayerScriptBridge(scriptRunner);
        AdStateHandler adStateHandler = new AdStateHandler(scriptRunner, playerState);
        // castController may be null here as well.
        AdScheduleHandler adScheduleHandler = new AdScheduleHandler(pluginRegistry, castController);
        com.jwplayer.api.b.a.t_2 monitorParser = ParserProvider.newParser();
        PlayerScriptBridge monitorBridge = scriptModule.getBridge();
        // The monitor uses the script module's own bridge and a separately obtained parser.
        new HostMonitor(handler, webView, monitorBridge, monitorParser);
        AdEventHandler viewabilityAdEventHandler = new AdEventHandler(scriptRunner);
        // The viewability tracker gets its own AdEventHandler and watches the primary general and
        // advertising dispatchers.
        ViewabilityTracker viewabilityTracker = new ViewabilityTracker(lifecycleDispatcher, jwPlayerView,
                viewabilityAdEventHandler, generalDispatcher, advertisingDispatcher);
        PlaybackSync playbackSync = new PlaybackSync(seekRouter, playbackRouter, playlistDispatcher, pluginRegistry);
        // PlaybackSync joins listeners after any cast playback object, and is also passed to
        // PlayerImpl.
        listeners.add(playbackSync);
        // The string is the standard accessibility service name, so the cast to
        // AccessibilityManager holds.
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
        AccessibilityControls accessibilityControls = new AccessibilityControls(lifecycleDispatcher, handler,
                playbackRouter, playlistDispatcher, advertisingDispatcher, castDispatcher, accessibilityManager);
        // Both viewability dispatchers join the tracker's CopyOnWriteArraySet, so tracker updates
        // reach the primary and secondary sides. The set ignores duplicate adds and allows
        // iteration while listeners change.
        CopyOnWriteArraySet viewabilityListeners = viewabilityTracker.listeners;
        viewabilityListeners.add(viewabilityDispatcher);
        viewabilityListeners.add(viewabilityDispatcher2);
        ControlsModel controlsModel = new ControlsModel(generalDispatcher, playbackRouter, playlistDispatcher,
                advertisingDispatcher);
        PlaylistViewModel playlistViewModel = new PlaylistViewModel(context, playlistDispatcher);
        // The device profile comes from the lifecycle observer class and feeds the overlay
        // controller.
        DeviceProfile deviceProfile = PlayerLifecycleObserver.createDeviceProfile(context);
        Throttle throttle = new Throttle(1);
        TimeFormatter timeFormatter = new TimeFormatter();
        ResourceLoader resourceLoader = new ResourceLoader(context, 8);
        OverlayController overlayController = new OverlayController(deviceProfile, playlistDispatcher, seekRouter,
                generalDispatcher, throttle, timeFormatter, resourceLoader);
        AdEventHandler uiAdEventHandler = new AdEventHandler(scriptRunner);
        AdUiHandler adUiHandler = new AdUiHandler(context, adPlaybackHandler, uiAdEventHandler, advertisingDispatcher,
                playlistDispatcher, generalDispatcher, playerState, playerHost);
        // Takes the session manager from the shared CastContext when one was obtained; otherwise
        // it is the null declared at the start.
        SessionManager castSessionManager = castContext != null ? castContext.getSessionManager() : sessionManager;
        // The coordinator takes the primary dispatcher set, the listeners list, the possibly null
        // mediaRouter and session manager, and most UI and ad collaborators built above.
        ControlsCoordinator controlsCoordinator = new ControlsCoordinator(controlsPlatformInfo, controlsModel,
                primaryDispatchers, playerHost, adPlaybackHandler, handler, accessibilityControls, listeners,
                playlistViewModel, mediaRouter, castSessionManager, internalDispatcher, overlayController,
                scriptDispatcher, controlsBridge, adStateHandler, relatedBridge, adScheduleHandler,
                relatedFeedController, uiAdEventHandler, adUiHandler, castButtonManager);
        // Binds the controls container, the shared handler, the coordinator and the lifecycle
        // owner; the result is passed to PlayerImpl.
        G_2 controlsBinding = new G_2(controlsContainer, handler, controlsCoordinator, lifecycleOwner);
        new Rational(42, 100);
        new Rational(23, 10);
        PlaybackEventHandler uiPlaybackHandler = (PlaybackEventHandler) handlerRegistry.playbackHandler;
        UiController uiController;
        // The chained assignment stores the same UiController on PlayerHost and in the local
        // passed to PlayerImpl; it uses the secondary playback router.
        playerHost.uiController = uiController = new UiController(adPlaybackHandler, controlsCoordinator, playerState,
                uiPlaybackHandler, playbackRouter2, advertisingDispatcher, adEventHandler, jwPlayerView,
                lifecycleDispatcher);
        StateObserver stateObserver = new StateObserver(pluginRegistry);
        AdStateHandler playerAdStateHandler = new AdStateHandler(scriptRunner, playerState);
        PlaybackEventHandler playerPlaybackHandler = (PlaybackEventHandler) handlerRegistry.playbackHandler;
        // PlayerImpl gets the full secondary dispatcher set one by one, plus the primary
        // viewability dispatcher, the shared handler and the lifecycle dispatcher.
        PlayerImpl player = new PlayerImpl(lifecycleDispatcher, handler, webView, playerHost, mediaSession,
                playerState, fullscreenHolder, playbackSync, stateStore, stateListener, dispatcherListener,
                viewabilityTracker, playerPlaybackHandler, viewabilityDispatcher, playbackRouter2,
                advertisingDispatcher2, audioDispatcher2, bufferDispatcher2, captionsDispatcher2, controlsDispatcher2,
                stateRouter2, playlistDispatcher2, mediaDispatcher2, metadataDispatcher2, pipDispatcher2, seekRouter2,
                viewabilityDispatcher2, volumeDispatcher2, generalDispatcher2, resizeDispatcher2, castDispatcher2,
                controlsCoordinator, controlsBinding, uiController, stateObserver, scriptDispatcher,
                playerAdStateHandler, adPlaybackHandler);
        // Added last, so the caller's listener is notified after the other entries added in this
        // method.
        listeners.add(controlListener);
        // On the main looper the fullscreen default and notifications happen before returning;
        // otherwise the same work is posted to the shared handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            jwPlayerView.getLayoutParams();
            // A default fullscreen handler is built only when none is set yet, so one already
            // present is kept.
            if ((G_2) fullscreenHolder.fullscreenHandler == null) {
                // The default builder needs an Activity; any other context leaves fullscreen unset
                // and only logs a warning.
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    OptionSet fullscreenOptions = new OptionSet(20);
                    FullscreenHandlerBuilder handlerBuilder = new FullscreenHandlerBuilder(fullscreenOptions);
                    Context viewContext = jwPlayerView.getContext();
                    ActivityHelper activityHelper = new ActivityHelper(activity, viewContext);
                    // The builder uses the Activity, the shared handler, the owner's lifecycle,
                    // the player view and an ActivityHelper pairing the Activity with the view's
                    // own context.
                    fullscreenHolder.fullscreenHandler = handlerBuilder.build(activity, handler,
                            lifecycleOwner.getLifecycle(), jwPlayerView, activityHelper);
                } else {
                    Log.w("JWPlayer",
                            "Can't create a default fullscreen handler, fullscreen disabled.  To re-enable provide a fullscreen handler via JWPlayerView.SetFullScreenHandler() ");
                }
            }
            // Each non-null entry of listeners, in insertion order, receives the finished player
            // through onEvent.
            for (ControlListener listener : (ArrayList<ControlListener>) listeners) {
                if (listener != null) {
                    listener.onEvent(player);
                }
            }
        } else {
            // Finish the setup on the main thread
            handler.post(new DismissListener(fullscreenHolder, jwPlayerView, context, handler, lifecycleOwner,
                    listeners, player));
        }
        // The player is returned immediately; when the last step was posted, the fullscreen setup
        // and notifications run after the caller already holds it.
        return player;
    }
}
