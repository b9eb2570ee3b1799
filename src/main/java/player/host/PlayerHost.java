/*
 * Connects a JavaScript player running in a web view to Android lifecycle and player events. The
 * constructor stores its collaborators, registers for lifecycle, toggle, ready and web-result
 * callbacks, and calls setupPlayer at once when the config has a playlist. setupPlayer builds the
 * setup script and either parks it until licence data exists or hands it to ScriptRunner; onReady
 * then marks the runner ready and flushes the scripts queued meanwhile. A pause saves the player
 * state and may pause playback, a resume restores it, and fullscreen changes and subtitle cues
 * reach the page as scripts.
 */
package player.host;

import app.tasks.AdsLayoutHolder;

import app.media.session.SessionHolder;

import fullscreen.FullscreenHolder;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;

import androidx.media3.common.G_2;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.view.JWPlayerView;
import com.jwplayer.ui.views.ControlsContainerView;

import events.ToggleEvent;
import events.PageChangeEvent;

import listeners.ReadyListener;
import listeners.ErrorRecoveryListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.event.dispatch.PlaybackEventRouter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import eventtypes.EventCategory;
import eventtypes.LoadEventKind;
import eventtypes.LoadMode;
import eventtypes.ViewEventKind;

import app.player.events.ConfigEvent;

import app.related.PlayerScriptBridge;
import app.related.RelatedFeedController;

import app.dispatch2.Dispatcher;

import app.details.StateRunnable;

import app.details.listeners.AppHelpers;

import app.tasks3.PlayerController;

import app.auth.util.CommonUtils;

import playlist.PlaylistItemListener;

import app.event.dispatch.EventDispatcher;

import ads.AdEventHandler;
import jsbridge.PlayerBridge;
import app.bridge.WebBridge;
import subtitles.SubtitleCue;
import app.features.Feature;
import app.features.FeatureMap;
import lifecycle.DestroyObserver;
import lifecycle.LifecycleEvent;
import lifecycle.PauseObserver;
import lifecycle.ResumeObserver;
import modules.ModuleIndicator;
import metrics.TtffTracker;
import app.dispatch2.DeviceSettings;
import app.monitor.PlayerHelper;
import app.orientation.OrientationListener;
import app.pip.PictureInPictureHelper;
import app.playback3.ExoPlaybackController;
import javax.inject.Provider;
import app.setup.ConfigBuilder;
import app.ui.ViewContext;
import webresult.WebResultCallback;
import webresult.WebResultHandler;
import web.WebBridgeView;

public final class PlayerHost implements PauseObserver, ResumeObserver,
        DestroyObserver, ErrorRecoveryListener, ReadyListener, WebResultCallback {

    public final Context context;
    public final LifecycleEventDispatcher lifecycle;
    public final Handler handler;

    public final WebBridgeView webView;
    public final JWPlayerView playerView;

    public final PlaybackEventRouter playerApi;
    public final EventDispatcher setupEvents;
    public final EventDispatcher modeEvents;
    public final EventDispatcher playlistEvents;

    public final PlayerState configState;
    public final FullscreenHolder fullscreenController;

    public final DeviceSettings moduleConfig;
    public final AdEventHandler analytics;
    public final TtffTracker eventLogger;
    public final Dispatcher adSettings;
    public final ViewContext playerSettings;
    public final ScriptRunner scriptRunner;
    public final WebBridge webBridge;
    public final SessionHolder remoteConfig;
    public final WebResultHandler webResultHandler;

    public final ControlsContainerView controlsView;
    public final RelatedFeedController uiController;
    public final com.jwplayer.a.g_2 adModule;
    public final Provider playerProvider;
    public final PlayerBridge focusManager;

    public PictureInPictureHelper pictureInPicture;
    public PlayerHelper helper;

    public boolean isSuspended = false;

    public int playerState = 1;
    public int lastState = 0;

    public PlayerHost(
            Context context,
            LifecycleEventDispatcher toolbarController,
            Handler uiController,
            WebBridgeView playerProvider,
            JWPlayerView adsConfig,
            PlayerConfig manager,
            PlaybackEventRouter api,
            EventDispatcher playlistEvents,
            EventDispatcher setupEvents,
            EventDispatcher viewEvents,
            EventDispatcher globalEvents,
            EventDispatcher mediaEvents,
            PlayerState uiState,
            FullscreenHolder fullscreenController,
            DeviceSettings playerState,
            AdEventHandler playerSettings,
            TtffTracker analytics,
            Dispatcher errorController,
            ViewContext browser,
            ScriptRunner scriptRunner,
            WebBridge webBridgeController,
            SessionHolder gcContainer,
            WebResultHandler webResultHandler,
            ControlsContainerView view,
            RelatedFeedController nextUpView,
            com.jwplayer.a.g_2 autostartController,
            Provider focusManager,
            PlayerBridge eventDispatcher) {

        this.context = context;
        this.lifecycle = toolbarController;
        this.handler = uiController;
        this.webView = playerProvider;
        this.playerView = adsConfig;
        this.playerApi = api;
        this.setupEvents = setupEvents;
        this.modeEvents = globalEvents;
        this.playlistEvents = mediaEvents;
        this.configState = uiState;
        this.fullscreenController = fullscreenController;
        this.moduleConfig = playerState;
        this.analytics = playerSettings;
        this.eventLogger = analytics;
        this.adSettings = errorController;
        this.playerSettings = browser;
        this.scriptRunner = scriptRunner;
        this.webBridge = webBridgeController;
        this.remoteConfig = gcContainer;
        this.webResultHandler = webResultHandler;

        this.controlsView = view;
        this.uiController = nextUpView;
        this.adModule = autostartController;
        this.playerProvider = focusManager;
        this.focusManager = eventDispatcher;

        // All four lifecycle events go to this host; onReady later adds the helper's destroy
        // observer to the same dispatcher.
        toolbarController.addObserver(LifecycleEvent.ON_PAUSE, this);
        toolbarController.addObserver(LifecycleEvent.ON_RESUME, this);
        toolbarController.addObserver(LifecycleEvent.ON_STOP, this);
        toolbarController.addObserver(LifecycleEvent.ON_DESTROY, this);

        viewEvents.addListener(ViewEventKind.TOGGLE, this);
        setupEvents.addListener(LoadEventKind.READY, this);

        webResultHandler.listeners.add(this);

        // The playlistEvents argument feeds only this listener, while the playlistEvents field
        // holds mediaEvents, so the events sent in setFullscreen go to mediaEvents.
        PlaylistItemListener playlistItemListener = new PlaylistItemListener();
        playlistItemListener.items = new ArrayList<>();
        playlistItemListener.playlistController = playlistEvents;

        toolbarController.addObserver(LifecycleEvent.ON_DESTROY, playlistItemListener);
        playlistEvents.addListener(EventCategory.PLAYLIST_ITEM, playlistItemListener);

        // Setup runs here only when the config's playlist is set; otherwise nothing loads until
        // setupPlayer is called.
        if (manager.playlist != null) {
            setupPlayer(manager);
        }
    }

    @Override
    public final void onResume() {
        // The rest of the resume work runs later on the handler; mode 0 is posted only here, while
        // onDestroy posts 1 and suspendPlayback posts 2.
        LifecycleRunnable r = new LifecycleRunnable(this, 0);
        this.handler.post(r);
        // Playback is resumed only after a suspension whose saved state was 3; any other saved
        // state leaves the player as it is.
        if (this.isSuspended && this.playerState == 3) {
            this.focusManager.resume();
        }

        // After this reset, a second resume with no pause in between never calls resume() again.
        this.isSuspended = false;
        this.playerState = 1;
        this.lastState = 0;
    }

    @Override
    public final void onPause() {
        suspendPlayback();
    }

    @Override
    public final void onReady() {
        // ready is set before the flush so that executeScript passes each queued script to the
        // licence check instead of adding it again to the list being iterated, which would throw
        // ConcurrentModificationException.
        this.scriptRunner.ready = true;
        this.controlsView.setVisibility(0);

        // run the scripts queued before the player was ready
        G_2 messageQueue = scriptRunner.pendingScripts;
        // Field b holds the ScriptCall items queued while the runner was not ready, and c is read
        // back as the runner itself.
        ArrayList<ScriptCall> queue = (ArrayList<ScriptCall>) messageQueue.b;

        // Each queued script is sent again with immediate true and its own features, and the list
        // is cleared only after all of them have been sent.
        for (ScriptCall pendingScript : queue) {
            String script = pendingScript.script;
            Feature[] features = pendingScript.features;
            ((ScriptRunner) messageQueue.c).executeScript(script, true, features);
        }

        ((ArrayList) messageQueue.b).clear();

        Context context = this.context;
        // Orientation is reported only when the context is an Activity, since the screen
        // orientation is read from one.
        if (context instanceof Activity) {
            analytics.setOrientation(CommonUtils.mapOrientation(CommonUtils.getScreenOrientation((Activity) context)));
        }

        // The helper is built once per host, and later ready events reuse it.
        if (helper == null) {
            PlayerHelper pipHelper = new PlayerHelper();
            pipHelper.lastOrientation = -1;
            pipHelper.context = context;
            pipHelper.analytics = analytics;

            lifecycle.addObserver(LifecycleEvent.ON_DESTROY, pipHelper);
            pipHelper.orientationListener = new OrientationListener(pipHelper, context, 2);
            pipHelper.orientationListener.enable();

            helper = pipHelper;
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // Two steps map the connection to the value sent: no active network gives 0 and then 1,
        // Wi-Fi gives 3 and then 2, the three mobile types give 2 and then 3, and any other type
        // gives 1 and then 0.
        int networkType;
        if (networkInfo == null) {
            networkType = 0;
        } else {
            switch (networkInfo.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    networkType = 3;
                    break;
                case ConnectivityManager.TYPE_MOBILE:
                case ConnectivityManager.TYPE_MOBILE_DUN:
                case ConnectivityManager.TYPE_MOBILE_HIPRI:
                    networkType = 2;
                    break;
                default:
                    networkType = 1;
                    break;
            }
        }

        switch (networkType) {
            case 1:
                analytics.setNetworkType(0);
                break;

            case 2:
                analytics.setNetworkType(3);
                break;

            case 3:
                analytics.setNetworkType(2);
                break;

            default:
                analytics.setNetworkType(1);
                break;
        }

        // The span is marked last, after the flush and after the orientation and network values
        // are set.
        eventLogger.span.mark("se");
    }

    /**
     * Rebuilds the player from a config: the new config is stored and the player restarted before
     * the setup script goes out, and ready is cleared so that scripts sent with immediate true in
     * the meantime wait for the next onReady.
     */
    public final void setupPlayer(PlayerConfig config) {
        ConfigBuilder configManager = new ConfigBuilder(config);

        // The adModule override applies only when adModule exists and its a() returns true;
        // otherwise the config is built unchanged.
        if (this.adModule != null && this.adModule.a()) {
            configManager.override(this.adModule.a.a());
        }

        PlayerConfig newConfig = configManager.build();
        // The features the built config needs travel with the setup script, so the licence check
        // in ScriptRunner can drop it.
        Feature[] features = FeatureMap.requiredFeatures(newConfig);

        this.scriptRunner.ready = false;
        this.configState.configBuilder = newConfig;

        ((ExoPlaybackController) this.playerProvider.get()).restart();
        this.configState.reset();

        // Cleared first so that a config without related settings does not keep those of the
        // previous setup.
        this.uiController.config = null;
        if (newConfig.relatedConfig != null) {
            this.uiController.applyConfig(newConfig.relatedConfig);
        }

        ModuleIndicator moduleA = ModuleIndicator.IMA;
        // A module found present stays marked, so the class lookup runs only while it has not been
        // found, and an absent module is looked up again on every setup.
        if (!moduleA.isPresent()) {
            moduleA.setPresent(AppHelpers.isClassPresent("com.jwplayer.modules.ImaModuleIndicator"));
        }

        boolean isImaEnabled = moduleA.isPresent();
        ModuleIndicator moduleB = ModuleIndicator.CHROMECAST;

        if (!moduleB.isPresent()) {
            moduleB.setPresent(AppHelpers.isClassPresent("com.jwplayer.modules.ChromecastModuleIndicator"));
        }

        boolean isCastEnabled = moduleB.isPresent();

        String configJson = AdsLayoutHolder.buildSetupJson(newConfig, this.moduleConfig, this.adSettings,
                this.playerSettings, this.remoteConfig, isImaEnabled, isCastEnabled);

        String finalScript = "playerInstance.setup(" + configJson + ");";
        // finalScript already ends in a semicolon, so both calls run as one script in order, for
        // example playerInstance.setup({...});vpaidAdSkipWorkaround.registerCallback();.
        String scriptToRun = finalScript + "vpaidAdSkipWorkaround.registerCallback();";

        // The SETUP event is dispatched before the script is either run or parked.
        this.setupEvents.dispatch(LoadEventKind.SETUP, new ConfigEvent(this.playerView.getPlayer(), newConfig));
        // Without licence data the script is stored in pendingScripts.d, replacing any setup
        // parked earlier; executeScript is avoided here because with immediate false it reads the
        // licence edition at once.
        if (this.scriptRunner.licenseInfo == null) {
            this.scriptRunner.pendingScripts.d = new ScriptCall(scriptToRun, features);
        } else {
            // immediate false skips the not-ready queue, so the setup goes out even though ready
            // was just cleared.
            this.scriptRunner.executeScript(scriptToRun, false, features);
        }
    }

    @Override
    public final void onErrorRecovery(ToggleEvent toggleEvent) {
        // A toggle that leaves fullscreen while the host is suspended runs suspendPlayback again,
        // saving the state and maybe pausing; toggles into fullscreen, or any toggle while active,
        // are ignored.
        if (this.isSuspended) {
            if (!toggleEvent.fullscreen) {
                suspendPlayback();
            }
        }
    }

    public final void setFullscreen(boolean newValue) {
        FullscreenHolder controller = this.fullscreenController;

        // The controller changes only when it has a target and the value actually differs, so
        // repeated calls with the same value post nothing.
        if (controller.target != null) {
            if (newValue != controller.fullscreen) {
                controller.fullscreen = newValue;
                StateRunnable runnable = new StateRunnable(controller, newValue, 13);
                ((Handler) controller.handler).post(runnable);
            }
        }

        JWPlayerView view = this.playerView;
        // Page-change events go out only when the player's state is 6, and each dispatcher gets
        // its own event object.
        if (((PlayerController) view.getPlayer()).playerState.state == 6) {
            LoadMode mode = LoadMode.FULLSCREEN;
            PageChangeEvent pageChangeA = new PageChangeEvent(view.getPlayer(), newValue);
            this.modeEvents.dispatch(mode, pageChangeA);

            PageChangeEvent pageChangeB = new PageChangeEvent(view.getPlayer(), newValue);
            this.playlistEvents.dispatch(mode, pageChangeB);
        }

        PlayerScriptBridge bridge = (PlayerScriptBridge) this.webBridge.scriptBridge;
        // This script is always sent, for example playerInstance.set('fullscreen', true); for
        // true; with immediate true it waits in the queue while the runner is not ready.
        String scriptCommand = "playerInstance.set('fullscreen', " + newValue + ");";
        bridge.executor.executeScript(scriptCommand, true, new Feature[0]);
    }

    @Override
    public final void onDestroy() {
        // The web-result listener is removed at once, while the rest of the destroy work runs
        // later on the handler with mode 1.
        this.webResultHandler.listeners.remove(this);
        LifecycleRunnable r = new LifecycleRunnable(this, 1);
        this.handler.post(r);
    }

    public final void sendCues(List list) {
        // An empty list sends nothing.
        if (!((ArrayList) list).isEmpty()) {
            PlayerScriptBridge bridge = (PlayerScriptBridge) this.webBridge.scriptBridge;
            JSONArray jsonArray = new JSONArray();
            Iterator iterator = ((ArrayList) list).iterator();

            while (iterator.hasNext()) {
                SubtitleCue cue = (SubtitleCue) iterator.next();

                JSONObject json = null;
                // A null cue is appended as a JSON null, so array positions still match the list.
                if (cue != null) {
                    json = new JSONObject();

                    try {
                        json.put("begin", cue.begin);
                        // putOpt skips null values, so a cue with no end, text or cueType leaves
                        // that key out.
                        json.putOpt("end", cue.end);
                        json.putOpt("text", cue.text);
                        json.putOpt("cueType", cue.cueType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                jsonArray.put(json);
            }

            final String scriptLine = "setCues(" + jsonArray.toString() + ");";
            // The cues are sent twice: to the player as setCues and to the page's
            // WebResultHandler.getCues.
            bridge.executor.executeScript("playerInstance." + scriptLine, true, new Feature[0]);
            // escape the JSON for use inside a single-quoted JS string
            String quotedCues = jsonArray.toString().replace("\\", "\\\\").replace("'", "\\'");
            bridge.executor.executeScript("WebResultHandler.getCues('" + quotedCues + "')", true);
        }
    }

    public final void suspendPlayback() {
        // isSuspended stays true until onResume, which is how onResume and onErrorRecovery know a
        // pause happened.
        this.isSuspended = true;
        PictureInPictureHelper pip = this.pictureInPicture;

        // remember the state unless the activity is in picture-in-picture mode
        if (pip == null || (pip.activity != null && Build.VERSION.SDK_INT >= 26 && pip.isPipAllowed()
                ? !pip.activity.isInPictureInPictureMode() : true)) {
            this.playerState = this.configState.state;
        }

        WebBridgeView playerView = this.webView;
        PictureInPictureHelper pipHelper = this.pictureInPicture;
        // Unlike the check above, this one needs a helper, so with no helper the mode 2 runnable
        // is not posted.
        if (pipHelper != null && (pipHelper.activity != null && Build.VERSION.SDK_INT >= 26 && pipHelper.isPipAllowed()
                ? !pipHelper.activity.isInPictureInPictureMode() : true)) {
            LifecycleRunnable r = new LifecycleRunnable(this, 2);
            this.handler.post(r);
        }

        int sdkVer = Build.VERSION.SDK_INT;
        // The stored mute setting is removed from the page's localStorage on every suspension,
        // whatever the picture-in-picture state.
        playerView.evaluateJavascript("localStorage.removeItem('jwplayer.mute');", null);

        PictureInPictureHelper pipExit = this.pictureInPicture;
        // The same test as above with its branches swapped: playback is paused only when a helper
        // exists and the activity is not in picture-in-picture mode.
        if (pipExit != null && (pipExit.activity == null || sdkVer < 26 || !pipExit.isPipAllowed()
                ? true : !pipExit.activity.isInPictureInPictureMode())) {

            // pause() is skipped when lastState is 3; in this class lastState is only reset to 0,
            // by onResume.
            if (!(this.lastState == 3)) {
                this.focusManager.pause();
            }
        }
    }
}
