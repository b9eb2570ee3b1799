/*
 * Acts as the player's public control surface, holding the event dispatchers, UI holders,
 * picture-in-picture helper and bridges it is built with and forwarding calls to them. onPause
 * stamps a start time on the session timers and onResume adds that gap to the timers' entries;
 * onDestroy sets a flag that stops later loads and detaches the controls and the ad manager. load
 * validates the media ID, derives the enabled control elements from the config's UI flags, runs or
 * posts UI updates on the main looper, then hands the config to the host. Listeners are routed to
 * one dispatcher per event kind.
 */
package app.tasks3;

import app.core.MiscDispatcher;
import cuepoint.CuePointManager;
import app.event.dispatch.EventDispatcher;
import app.event.dispatch.MuteStateFilter;
import app.event.dispatch.PlaybackEventRouter;
import app.language.update.AppStateStore;
import app.playback.ExoPlaybackController;
import app.playback.ViewabilityTracker;
import app.playback.ui.CenterControls;
import app.playback.ui.PlayerControlsContainer;
import app.playback.ui.ControlBar;
import app.playback.ui.ControlComponent;
import app.playback.ui.MetadataPlugin;
import app.playback2.AdManager;
import app.playback2.PlaybackEventHandler;
import app.playback2.PlaybackRegistry;
import service.PlaybackService;
import app.task.TaskRunner;
import app.tasks.TaskRunnable2;
import app.ui.controls.ControlsLayout;
import controls.ControlsContainer;
import app.utils.ApiUtils;

import player.host.PlayerHost;
import player.host.PlayerState;
import player.host.ScriptRunner;
import player.ui.ControlElement;
import player.ui.PlayerEvent;

import handlers.HandlerDispatchBase;

import lifecycle.LifecycleEvent;
import lifecycle.ResumeObserver;
import lifecycle.PauseObserver;
import lifecycle.DestroyObserver;

import fullscreen.FullscreenHolder;

import app.pip.PictureInPictureHelper;

import config.ConfigFlags;

import app.features.Feature;

import threading.MainThreadRunnable;

import events.ErrorPayload;
import events.EventListener;

import timing.SessionTimer;
import timing.TimerEntry;


import eventtypes.AdEventName;
import eventtypes.AdType;
import eventtypes.ConnectionEventKind;
import eventtypes.ConnectionState;
import eventtypes.DataEventKind;
import eventtypes.DeviceType;
import eventtypes.EventCategory;
import eventtypes.LoadEventKind;
import eventtypes.LoadMode;
import eventtypes.MediaKind;
import eventtypes.PlaybackEventKind;
import eventtypes.PlaybackType;
import eventtypes.ResizeEventKind;
import eventtypes.SeverityLevel;
import eventtypes.ShutdownEventKind;
import eventtypes.TextEventKind;
import eventtypes.ViewEventKind;

import errors.ErrorReporter;

import helpers.PlayerHelper;

import web.WebBridgeView;

import enums.AdPositionResolver;

import ads.AdEventHandler;
import jsbridge.PlayerBridge;
import jsbridge.TrackHost;

import androidx.lifecycle.Lifecycle;
import androidx.media3.common.G_2;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.media.session.q;
import android.text.TextUtils;

import com.jwplayer.lifecycle.LifecycleEventDispatcher;
import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.bradano.details.activities.DetailsActivity;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Observes resume, pause and destroy and implements the PlayerEvent callbacks; the constructor
 * registers this object for all three lifecycle events, so those callbacks can arrive at any point
 * after construction.
 */
public final class PlayerController implements ResumeObserver, PauseObserver, DestroyObserver, PlayerEvent {
    /**
     * Raw set whose elements are cast to SessionTimer wherever it is iterated; in the shown code
     * only the constructor fills it. As a CopyOnWriteArraySet, its iterators walk a snapshot, so
     * adding a timer during a loop does not disturb that loop, and an equal timer is stored once.
     */
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public final MiscDispatcher session;
    public final Handler handler;
    public final PlayerHost configurator;
    public final PlayerState playerState;
    public final FullscreenHolder bridge;
    public final TrackHost apiBridge;
    public final ViewabilityTracker listenerRegistry;
    public final ErrorReporter errorReporter;
    public final MuteStateFilter metricsListener;
    public final PlaybackEventRouter playerEvents;
    public final PlaybackEventRouter seekEvents;
    public final PlaybackEventRouter lifecycleEvents;
    public final MuteStateFilter timeEvents;
    public final EventDispatcher cueEvents;
    public final EventDispatcher controlsEvents;
    public final EventDispatcher captionEvents;
    public final EventDispatcher playlistEvents;
    public final EventDispatcher volumeEvents;
    public final EventDispatcher audioEvents;
    public final EventDispatcher mediaEvents;
    public final EventDispatcher bufferEvents;
    public final EventDispatcher qualityEvents;
    public final EventDispatcher setupEvents;
    public final EventDispatcher stateEvents;
    public final EventDispatcher viewEvents;
    public final EventDispatcher adEvents;
    /**
     * load and onDestroy cast its fields by position: b to ControlsLayout, c to the Handler that
     * receives posted control updates, and d to the AppStateStore holding the enabled-control set.
     */
    public final G_2 uiHolder;
    public final PictureInPictureHelper pictureInPictureHandler;
    /**
     * Used by reset for its controls map, while load and onDestroy reach the ControlsLayout held
     * in uiHolder.b instead.
     */
    public final ControlsLayout uiManager;
    public final PlayerBridge playerBridge;
    public final AdManager adManager;
    /**
     * Set by onDestroy and checked only at the top of load, so setup and the reload branch of
     * reset also do nothing after destroy; nothing shown sets it back to false.
     */
    public boolean destroyed;

    /**
     * Stores the collaborators, then wires lifecycle and timing. The apiBridge field takes the
     * apiBridgeAlias argument, not the WebBridgeView parameter of the same name, and the lifecycle
     * dispatcher and ad schedules observer are used here only, without being kept in fields.
     */
    public PlayerController(LifecycleEventDispatcher lifecycle,
                            Handler handler,
                            WebBridgeView apiBridge,
                            PlayerHost playerConfigurator,
                            q adSchedulesObserver,
                            PlayerState playerState,
                            FullscreenHolder bridge,
                            CuePointManager cuePointManager,
                            PlaybackEventHandler playbackEventHandler,
                            PlaybackRegistry metricsController,
                            SessionTimer sessionTimer,
                            ViewabilityTracker listenerRegistry,
                            ErrorReporter errorReporter,
                            MuteStateFilter metricsListener,
                            PlaybackEventRouter playerEvents,
                            EventDispatcher adEvents,
                            EventDispatcher audioEvents,
                            EventDispatcher cueEvents,
                            EventDispatcher captionEvents,
                            EventDispatcher controlsEvents,
                            PlaybackEventRouter lifecycleEvents,
                            EventDispatcher playlistEvents,
                            EventDispatcher qualityEvents,
                            EventDispatcher stateEvents,
                            EventDispatcher mediaEvents,
                            PlaybackEventRouter seekEvents,
                            MuteStateFilter timeEvents,
                            EventDispatcher volumeEvents,
                            EventDispatcher setupEvents,
                            EventDispatcher bufferEvents,
                            EventDispatcher viewEvents,
                            ControlsLayout uiManager,
                            G_2 uiHolder,
                            PictureInPictureHelper pictureInPictureHandler,
                            AdManager adManager,
                            MiscDispatcher session,
                            TrackHost apiBridgeAlias,
                            PlayerBridge playerBridge) {
        this.handler = handler;
        this.configurator = playerConfigurator;
        this.playerState = playerState;
        this.bridge = bridge;
        this.session = session;
        this.apiBridge = apiBridgeAlias;
        this.listenerRegistry = listenerRegistry;
        this.errorReporter = errorReporter;
        this.metricsListener = metricsListener;
        this.playerEvents = playerEvents;
        this.adEvents = adEvents;
        this.audioEvents = audioEvents;
        this.cueEvents = cueEvents;
        this.captionEvents = captionEvents;
        this.controlsEvents = controlsEvents;
        this.lifecycleEvents = lifecycleEvents;
        this.playlistEvents = playlistEvents;
        this.qualityEvents = qualityEvents;
        this.stateEvents = stateEvents;
        this.mediaEvents = mediaEvents;
        this.seekEvents = seekEvents;
        this.timeEvents = timeEvents;
        this.volumeEvents = volumeEvents;
        this.setupEvents = setupEvents;
        this.bufferEvents = bufferEvents;
        this.viewEvents = viewEvents;
        this.uiManager = uiManager;
        this.uiHolder = uiHolder;
        this.pictureInPictureHandler = pictureInPictureHandler;
        this.adManager = adManager;
        this.playerBridge = playerBridge;

        // Register lifecycle observers
        lifecycle.addObserver(LifecycleEvent.ON_RESUME, this);
        // Registration follows every field assignment, so callbacks that read those fields never
        // find them unset.
        lifecycle.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycle.addObserver(LifecycleEvent.ON_DESTROY, this);

        // Post a task for the observer
        handler.post(new TaskRunnable2(adSchedulesObserver, 7));

        // Track the session timer
        listeners.add(sessionTimer);

        // Create the "se" timer entry for every tracked session timer
        Iterator it = listeners.iterator();
        // Right after the add the set holds only the timer passed in, so this loop gives that
        // timer's store one "se" entry, replacing any entry already under that key. The handler
        // post above is queued and runs later on the handler's looper, not inside the constructor.
        while (it.hasNext()) {
            SessionTimer timer = (SessionTimer) it.next();
            TimerEntry entry = new TimerEntry("se");
            timer.store.entries.put("se", entry);
        }
    }


    /**
     * Adds the mute-state filter and the time filter to the viewability tracker's listeners, the
     * same two objects onDestroy removes, then credits the gap recorded by onPause.
     */
    @Override
    public final void onResume() {
        // Start listening for time-based events again
        ViewabilityTracker listenerRegistry = this.listenerRegistry;
        MuteStateFilter metricsListener = this.metricsListener;
        listenerRegistry.listeners.add(metricsListener);
        MuteStateFilter timeListener = this.timeEvents;
        listenerRegistry.listeners.add(timeListener);

        // Add the time spent paused to every timer entry
        Iterator it = this.listeners.iterator();
        // Worked case: onPause stamped startedAt at 10000 ms and resume comes at 14500 ms, so
        // elapsed is 4500 and an entry holding 1200 becomes 5700; every entry of that timer, "se"
        // included, gets the same 4500.
        while (it.hasNext()) {
            SessionTimer timer = (SessionTimer) it.next();
            // startedAt stays 0 until onPause stamps it, so resuming before any pause adds
            // nothing. It is cleared once the paused gap has been credited.
            if (timer.startedAt > 0L) {
                // elapsedRealtime is the monotonic clock since boot that keeps counting through
                // deep sleep, so time the device sleeps while paused is included and wall-clock
                // changes do not skew the gap.
                long elapsed = SystemClock.elapsedRealtime() - timer.startedAt;
                Collection timers = timer.store.entries.entrySet();
                Iterator timerIt = timers.iterator();
                while (timerIt.hasNext()) {
                    Map.Entry timerEntry = (Map.Entry) timerIt.next();
                    TimerEntry entry = (TimerEntry) timerEntry.getValue();
                    // Accumulates instead of overwriting, so several pause and resume cycles sum
                    // their gaps in each entry.
                    entry.elapsed = elapsed + entry.elapsed;
                }
                // Clearing the stamp is what keeps a second onResume with no onPause in between
                // from adding the same gap again.
                timer.startedAt = 0L;
            }
        }
    }

    // Records the pause time unless picture in picture is registered
    @Override
    public final void onPause() {
        // With picture in picture registered no stamp is taken, so the next onResume credits
        // nothing for that interval unless an older stamp is still set. Two pauses with no resume
        // between overwrite the stamp, so only the gap since the later pause is counted.
        PictureInPictureHelper pipHandler = this.pictureInPictureHandler;
        boolean isRegistered = pipHandler.isRegistered();
        if (!isRegistered) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                SessionTimer timer = (SessionTimer) it.next();
                timer.startedAt = SystemClock.elapsedRealtime();
            }
        }
    }


    // Brings the registered activity back to the front and closes the player overlay
    public final boolean enterPictureInPicture() {
        // Returns true only when the API level is 26 or higher, the helper reports support, an
        // activity is set and the helper is registered. Example: on API 29 with support and an
        // activity that is not registered, the result is false and nothing is reported, because
        // 309102 is raised only when the activity is null. Below API 26 or without support, 309101
        // is reported and false returned.
        PictureInPictureHelper pipHandler = this.pictureInPictureHandler;
        int sdkInt = Build.VERSION.SDK_INT;
        ErrorReporter errorReporter = pipHandler.errorReporter;
        boolean result;
        // The check short-circuits, so isSupported is never called below API 26.
        if (sdkInt >= 26 && pipHandler.isSupported()) {
            DetailsActivity activity = pipHandler.activity;
            if (activity != null && pipHandler.isRegistered()) {
                PlayerHelper playerHelper = pipHandler.playerHelper;
                if (playerHelper != null) {
                    // The player helper, when present, is released before the activity is started
                    // and the close trigger is sent.
                    playerHelper.release();
                }
                Intent intent = new Intent();
                DetailsActivity targetActivity = pipHandler.activity;
                Class targetClass = targetActivity.getClass();
                // The intent names the registered activity's own runtime class as its target.
                intent.setClass(targetActivity, targetClass);
                intent.setFlags(131072);
                DetailsActivity launcher = pipHandler.activity;
                launcher.startActivity(intent);
                AdEventHandler adHandler = pipHandler.adEventHandler;
                String script = "playerInstance." + "trigger('close', {});";
                Feature[] arguments = new Feature[0];
                result = true;
                ScriptRunner runner = adHandler.scriptRunner;
                // Sends through the ad handler's script runner the same close trigger that
                // onPictureInPictureModeChanged sends when picture in picture ends, with the true
                // flag and an empty argument list.
                runner.executeScript(script, true, arguments);
            } else {
                if (pipHandler.activity == null) {
                    errorReporter.reportError(309102, "Error Code: 309102 Activity was not registered for picture in picture");
                }
                result = false;
            }
        } else {
            errorReporter.reportError(309101, "Error Code: 309101 Picture in picture is not supported");
            result = false;
        }
        return result;
    }

    // Handles picture-in-picture mode changes
    public final void onPictureInPictureModeChanged(boolean z, Configuration configuration) {
        // Acts only when z is false and the helper's pictureInPicture flag is set, so a change
        // into picture in picture does nothing here. The support check is bypassed when the flag
        // is already set, so leaving the mode is still handled below API 26; error 309101 is
        // reported only when neither holds.
        PictureInPictureHelper pipHandler = this.pictureInPictureHandler;
        int sdkInt = Build.VERSION.SDK_INT;
        if ((sdkInt >= 26 && pipHandler.isSupported()) || pipHandler.pictureInPicture) {
            if (!z && pipHandler.pictureInPicture) {
                if (pipHandler.pictureInPicture) {
                    // Clearing the flag first means a repeated call with z false finds it unset
                    // and skips all of the restore steps.
                    pipHandler.pictureInPicture = false;
                }
                PlayerHelper playerHelper = pipHandler.playerHelper;
                if (playerHelper != null) {
                    playerHelper.release();
                }
                ControlsLayout uiManager = pipHandler.uiManager;
                // Restores the normal player view: controls re-enabled and activated, fullscreen
                // requested on the host, and the controls container marked active when one exists.
                uiManager.playbackSettings.setControls(true);
                uiManager.activateControls();
                pipHandler.playerHost.setFullscreen(true);
                PlayerControlsContainer overlay = pipHandler.controlsContainer;
                if (overlay != null) {
                    overlay.activeState.setValue(Boolean.TRUE);
                }
                DetailsActivity activity = pipHandler.activity;
                if (activity != null) {
                    Lifecycle.State currentState = activity.getLifecycle().getCurrentState();
                    // androidx reports CREATED for an activity that is created but not started,
                    // which includes after onStop, so playback is stopped only when the activity
                    // is not visible as the window closes; a started or resumed activity is not
                    // stopped here.
                    if (currentState == Lifecycle.State.CREATED) {
                        pipHandler.playbackController.stop();
                    }
                }
                AdEventHandler adHandler = pipHandler.adEventHandler;
                String script = "playerInstance." + "trigger('close', {});";
                Feature[] arguments = new Feature[0];
                ScriptRunner runner = adHandler.scriptRunner;
                // Sent after the controls and fullscreen state are restored, not before.
                runner.executeScript(script, true, arguments);
            }
        } else {
            pipHandler.errorReporter.reportError(309101, "Error Code: 309101 Picture in picture is not supported");
        }
    }

    /**
     * The PlayerEvent stop callback reaches the bridge through this method.
     */
    public final void stopPlayback() {
        PlayerBridge bridge = this.playerBridge;
        bridge.stop();
    }

    @Override
    public final void setup(PlayerConfig config) {
        // Routed through load, so setup after onDestroy does nothing and an invalid media ID is
        // cleared here too.
        load(config);
    }

    @Override
    public final void stop() {
        stopPlayback();
    }

    @Override
    public final void pause() {
        // Delegates straight to the bridge; playerState and the session timers are not touched.
        this.playerBridge.pause();
    }

    /**
     * Each public event type is registered on the dispatcher that sends it, as dispatchEvent does
     * for the internal event codes: fullscreen changes on bufferEvents, time on seekEvents, and
     * complete, pause and play on playerEvents.
     */
    @Override
    public final void addListener(com.jwplayer.pub.api.events.EventType type, com.jwplayer.pub.api.events.listeners.EventListener listener) {
        // The listener is cast to the internal EventListener type, so a listener of any other
        // implementation throws ClassCastException here before anything is registered.
        EventListener eventListener = (EventListener) listener;
        // Types other than FULLSCREEN, TIME, COMPLETE and PAUSE all reach the default branch and
        // are registered as PLAY.
        switch (type) {
            case FULLSCREEN:
                bufferEvents.dispatch(LoadMode.FULLSCREEN, eventListener);
                break;
            case TIME:
                seekEvents.dispatch(PlaybackType.TIME, eventListener);
                break;
            case COMPLETE:
                playerEvents.dispatch(SeverityLevel.COMPLETE, eventListener);
                break;
            case PAUSE:
                playerEvents.dispatch(SeverityLevel.PAUSE, eventListener);
                break;
            default:
                playerEvents.dispatch(SeverityLevel.PLAY, eventListener);
                break;
        }
    }

    @Override
    public final double getPosition() {
        // Position, duration and fullscreen are read from the cached playerState fields, not
        // queried from the host.
        return this.playerState.position;
    }

    @Override
    public final double getDuration() {
        return this.playerState.duration;
    }

    @Override
    public final boolean getFullscreen() {
        return this.playerState.fullscreen;
    }

    @Override
    public final void setFullscreen(boolean fullscreen) {
        // The change is requested from the host, while getFullscreen reads playerState, which this
        // method does not write.
        this.configurator.setFullscreen(fullscreen);
    }

    @Override
    public final boolean isInPictureInPictureMode() {
        // Picture-in-picture mode is reported from isRegistered, the same test that makes onPause
        // skip its time stamp.
        return this.pictureInPictureHandler.isRegistered();
    }

    @Override
    public final void setControls(boolean enabled) {
        this.playerState.setControlsEnabled(enabled);
    }

    public final void load(PlayerConfig config) {
        // Checked first so that nothing, including the controls reset and the host setup, happens
        // after onDestroy.
        if (this.destroyed) {
            return;
        }
        PlayerConfig.Builder builder = new PlayerConfig.Builder(config);
        String id = config.mediaId;
        // TextUtils.isEmpty treats null and "" alike, so a missing ID skips validation and leaves
        // whatever ID the builder took from config.
        if (!TextUtils.isEmpty(id)) {
            // Valid means exactly 8 characters, all ASCII letters or digits: "AbC12345" passes,
            // "abc-1234" fails the pattern and "abc123" fails the length.
            boolean validId = (id != null) && id.matches("^[a-zA-Z0-9]*$") && id.length() == 8;
            if (validId) {
                builder.mediaId(id);
            } else {
                String errorMessage = id
                        + " is an invalid ID string. JW Platform requires IDs to be 8-character alphanumerics only.";
                // An invalid ID is cleared, a WARNING with code -1 and a null first argument is
                // emitted, and loading continues with no media ID.
                builder.mediaId(null);
                ErrorReporter reporter = this.errorReporter;
                ErrorPayload payload = new ErrorPayload(null, errorMessage, -1);
                reporter.emit(SeverityLevel.WARNING, payload);
            }
        }
        PlayerConfig finalConfig = builder.build();
        // A second config is built from the result, and only this one is stored in playerState and
        // used below, so the controls setup, the enabled-control set and the host all receive the
        // same object.
        PlayerConfig configForState = new PlayerConfig.Builder(finalConfig).build();
        PlayerState playerState = this.playerState;
        playerState.configBuilder = configForState;
        G_2 uiHolder = this.uiHolder;
        ControlsLayout controlsLayout = (ControlsLayout) uiHolder.b;
        ControlsContainer controller = controlsLayout.controller;
        // The overlay and control bar flags are cleared before setupControls runs or is queued.
        controller.overlayVisible = false;
        controller.controlBarVisible = false;
        Looper myLooper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        // setupControls runs inline only on the main looper. From any other thread it is posted to
        // the layout's main handler and runs later. The overlay and control bar flags above are
        // already cleared either way.
        if (myLooper == mainLooper) {
            controlsLayout.setupControls(configForState);
        } else {
            TaskRunner configTask = new TaskRunner(18, controlsLayout, configForState);
            Handler mainHandler = controlsLayout.mainHandler;
            mainHandler.post(configTask);
        }
        // Each true UI flag adds one ControlElement, so a config with only overlay and controlBar
        // set gives {OVERLAY, CONTROLBAR}; adsControl is read before chapters but added after,
        // which makes no difference in an unordered HashSet.
        ConfigFlags flags = configForState.uiConfig;
        HashSet enabledControls = new HashSet();

        // Add each enabled control to the set
        boolean overlay = flags.overlay;
        if (overlay) {
            enabledControls.add(ControlElement.OVERLAY);
        }
        boolean controlBar = flags.controlBar;
        if (controlBar) {
            enabledControls.add(ControlElement.CONTROLBAR);
        }
        boolean centerControls = flags.centerControls;
        if (centerControls) {
            enabledControls.add(ControlElement.CENTER_CONTROLS);
        }
        boolean nextUp = flags.nextUp;
        if (nextUp) {
            enabledControls.add(ControlElement.NEXT_UP);
        }
        boolean sideSeek = flags.sideSeek;
        if (sideSeek) {
            enabledControls.add(ControlElement.SIDE_SEEK);
        }
        boolean logoView = flags.logoView;
        if (logoView) {
            enabledControls.add(ControlElement.LOGO_VIEW);
        }
        boolean error = flags.error;
        if (error) {
            enabledControls.add(ControlElement.ERROR);
        }
        boolean playlist = flags.playlist;
        if (playlist) {
            enabledControls.add(ControlElement.PLAYLIST);
        }
        boolean settingsMenu = flags.settingsMenu;
        if (settingsMenu) {
            enabledControls.add(ControlElement.SETTINGS_MENU);
        }
        boolean qualitySubmenu = flags.qualitySubmenu;
        if (qualitySubmenu) {
            enabledControls.add(ControlElement.SETTINGS_QUALITY_SUBMENU);
        }
        boolean captionsSubmenu = flags.captionsSubmenu;
        if (captionsSubmenu) {
            enabledControls.add(ControlElement.SETTINGS_CAPTIONS_SUBMENU);
        }
        boolean playbackSubmenu = flags.playbackSubmenu;
        if (playbackSubmenu) {
            enabledControls.add(ControlElement.SETTINGS_PLAYBACK_SUBMENU);
        }
        boolean audioTracksSubmenu = flags.audioTracksSubmenu;
        if (audioTracksSubmenu) {
            enabledControls.add(ControlElement.SETTINGS_AUDIOTRACKS_SUBMENU);
        }
        boolean playerControlsContainer = flags.playerControlsContainer;
        if (playerControlsContainer) {
            enabledControls.add(ControlElement.PLAYER_CONTROLS_CONTAINER);
        }
        boolean castingMenu = flags.castingMenu;
        if (castingMenu) {
            enabledControls.add(ControlElement.CASTING_MENU);
        }
        boolean adsControl = flags.adsControl;
        boolean chapters = flags.chapters;
        if (chapters) {
            enabledControls.add(ControlElement.CHAPTERS);
        }
        if (adsControl) {
            enabledControls.add(ControlElement.ADS_CONTROL);
        }

        AppStateStore appStateStore = (AppStateStore) uiHolder.d;
        // A new set replaces the store's source on every load, so elements enabled by an earlier
        // config but not by this one drop out.
        appStateStore.source = enabledControls;

        // Update every control element now when on the main thread, otherwise post the update
        ApiUtils setParamCallback = new ApiUtils(28);
        // setParamCallback is only handed on in the off-main-thread branch; on the main thread the
        // loop below calls updateTrackedItem directly.
        Looper myLooper2 = Looper.myLooper();
        if (myLooper2 == mainLooper) {
            // Every ControlElement value is passed, enabled or not, so each element, including
            // those absent from the new source, goes through updateTrackedItem.
            ControlElement[] controls = ControlElement.values();
            int i = 0;
            int length = controls.length;
            while (i < length) {
                ControlElement element = controls[i];
                ApiUtils.updateTrackedItem(appStateStore, element);
                i++;
            }
        } else {
            MainThreadRunnable mainThreadRunnable = new MainThreadRunnable(uiHolder, setParamCallback);
            // Posted on the handler held in uiHolder.c, together with uiHolder and the callback,
            // so the updates run later on that handler's thread.
            Handler handler = (Handler) uiHolder.c;
            handler.post(mainThreadRunnable);
        }

        // Pass the configuration to the player host
        PlayerHost playerConfigurator = this.configurator;
        // setupPlayer always gets the same config object stored in playerState. Off the main
        // thread it can run before the posted setupControls and the control updates have run.
        playerConfigurator.setupPlayer(configForState);
    }

    // Reloads the configuration when seekOffset is 3, otherwise stops playback and resets the controls
    public final void reset() {
        // Reload example: seekOffset 3 and playlistIndex 4 give a config built from the stored one
        // with playlistIndex set to 4, which then goes through load and its destroyed check; any
        // other seekOffset, 0 included, takes the stop path.
        PlayerState playerState = this.playerState;
        int seekOffset = playerState.seekOffset;
        boolean shouldReloadPlaylist = (seekOffset == 3);
        if (shouldReloadPlaylist) {
            PlayerConfig config = playerState.configBuilder;
            PlayerConfig.Builder builder = new PlayerConfig.Builder(config);
            int playlistIndex = playerState.playlistIndex;
            builder.playlistIndex(playlistIndex);
            PlayerConfig nextConfig = builder.build();
            this.load(nextConfig);
            return;
        }

        PlayerBridge eventDispatcher = this.playerBridge;
        // The stop path resets the state object read from playerBridge, not the playerState field
        // used by the reload check above.
        PlayerState state = eventDispatcher.state;

        state.state = 1;
        state.ready = false;
        state.seekOffset = 0;
        state.position = 0.0;
        state.duration = 0.0;
        state.bufferedPosition = 0.0;

        String scriptToExecute = "playerInstance." + "stop();";
        Feature[] arguments = new Feature[0];
        ScriptRunner scriptRunner = eventDispatcher.scriptRunner;
        // The stop call goes through the bridge's script runner with the same true flag and empty
        // arguments used by the close triggers.
        scriptRunner.executeScript(scriptToExecute, true, arguments);
        ControlsLayout uiManager = this.uiManager;
        // Each lookup below may return null when the layout holds no control for that element, and
        // that control is then skipped; after onDestroy the map is empty, so none are touched.
        HashMap controls = uiManager.controls;

        ControlElement overlayElement = ControlElement.OVERLAY;
        MetadataPlugin overlayControl = (MetadataPlugin) controls.get(overlayElement);
        if (overlayControl != null) {
            Boolean visible = true;
            overlayControl.setActive(visible);
        }
        ControlElement controlBarElement = ControlElement.CONTROLBAR;
        ControlBar controlBar = (ControlBar) controls.get(controlBarElement);
        if (controlBar != null) {
            // The control bar is locked, its animation flag cleared and it is made inactive, while
            // the overlay above is made active.
            controlBar.locked = true;
            controlBar.animating = false;
            Boolean invisible = false;
            controlBar.setActive(invisible);
        }
        ControlElement centerControlsElement = ControlElement.CENTER_CONTROLS;
        CenterControls centerControls = (CenterControls) controls.get(centerControlsElement);
        if (centerControls != null) {
            centerControls.resetVisibility();
        }
    }

    @Override
    public final void onDestroy() {
        // Sets destroyed first, so a load arriving later returns early; the release task is queued
        // and runs afterwards on the handler, not inside this call.
        this.destroyed = true;
        TaskRunnable2 releaseTask = new TaskRunnable2(this, 8);
        this.handler.post(releaseTask);

        ViewabilityTracker listenerRegistry = this.listenerRegistry;
        // Removes the two filters onResume added, so the tracker no longer holds them.
        listenerRegistry.listeners.remove(this.metricsListener);
        listenerRegistry.listeners.remove(this.timeEvents);
        ControlsLayout uiManager = (ControlsLayout) this.uiHolder.b;

        // Every component is released during the iteration and the map is cleared only after the
        // loop, because clearing a HashMap while iterating its values would throw
        // ConcurrentModificationException on the next step.
        Collection values = uiManager.controls.values();
        Iterator iterator = values.iterator();
        while (iterator.hasNext()) {
            Object component = iterator.next();
            ((ControlComponent) component).release();
        }

        uiManager.controls.clear();
        AdManager adManager = this.adManager;
        PlaybackService playerHolder = adManager.holder;
        if (playerHolder != null) {
            // Fails unless the held controller is an ExoPlaybackController
            ((ExoPlaybackController) playerHolder.getPlaybackController()).getClass();
        }
        // Removes the manager from its owner's list before nulling owner, since that reference is
        // needed for the removal; owner must be non-null when this runs.
        adManager.owner.managers.remove(adManager);
        adManager.owner = null;
        adManager.holder = null;
    }

    // Routes the listener to the dispatcher that handles the event type
    public final boolean dispatchEvent(int eventType, EventListener listener) {
        // The event code goes through AdPositionResolver.resolve and then indexes
        // MediaHandler.indexMap, whose value picks the case. Cases 1 to 18 and 22 to 66 each
        // register the listener with one dispatcher and one event kind and return that
        // dispatcher's result; values outside 1 to 66 return false, and a resolved index past the
        // array end throws ArrayIndexOutOfBoundsException.
        int resolvedEvent = AdPositionResolver.resolve(eventType);
        int[] indices = MediaHandler.indexMap;
        int category = indices[resolvedEvent];
        // These locals are declared as HandlerDispatchBase, which both EventDispatcher and
        // PlaybackEventRouter must extend for the assignments to compile; the remaining
        // dispatchers are read from fields inside the cases.
        HandlerDispatchBase lifecycleEvents = this.lifecycleEvents;
        HandlerDispatchBase mediaEvents = this.mediaEvents;
        HandlerDispatchBase setupEvents = this.setupEvents;
        HandlerDispatchBase volumeEvents = this.volumeEvents;
        HandlerDispatchBase audioEvents = this.audioEvents;
        HandlerDispatchBase captionEvents = this.captionEvents;
        HandlerDispatchBase controlsEvents = this.controlsEvents;
        HandlerDispatchBase playlistEvents = this.playlistEvents;
        HandlerDispatchBase seekEvents = this.seekEvents;
        HandlerDispatchBase playerEvents = this.playerEvents;
        HandlerDispatchBase adEvents = this.adEvents;
        switch (category) {
            case 1: {
                // Categories 1 to 3 share stateEvents and differ only in the DeviceType kind
                // passed.
                return stateEvents.dispatch(DeviceType.PLAY, listener);
            }
            case 2: {
                return stateEvents.dispatch(DeviceType.CLOSE, listener);
            }
            case 3: {
                return stateEvents.dispatch(DeviceType.OPEN, listener);
            }
            case 4: {
                // Categories 4 to 6 are the caption kinds, all on captionEvents.
                return captionEvents.dispatch(ConnectionEventKind.CAPTION_TEXT, listener);
            }
            case 5: {
                return captionEvents.dispatch(ConnectionEventKind.CAPTIONS_LIST, listener);
            }
            case 6: {
                return captionEvents.dispatch(ConnectionEventKind.CAPTIONS_CHANGED, listener);
            }
            case 7: {
                // Categories 7 and 8 use the lifecycleEvents router with AdType kinds.
                return lifecycleEvents.dispatch(AdType.META, listener);
            }
            case 8: {
                return lifecycleEvents.dispatch(AdType.METADATA_CUE_PARSED, listener);
            }
            case 9: {
                ResizeEventKind resizeEvent = ResizeEventKind.INSTANCE;
                // Category 9 passes the single ResizeEventKind instance to cueEvents.
                return cueEvents.dispatch(resizeEvent, listener);
            }
            case 10: {
                // Categories 10, 11 and 14 go to controlsEvents; 14 sits out of numeric order
                // among the player cases.
                return controlsEvents.dispatch(TextEventKind.CONTROLS, listener);
            }
            case 11: {
                return controlsEvents.dispatch(TextEventKind.CONTROLBAR_VISIBILITY, listener);
            }
            case 12: {
                // Categories 12, 26 and 27 are the playlist kinds on playlistEvents.
                return playlistEvents.dispatch(EventCategory.PLAYLIST_COMPLETE, listener);
            }
            case 13: {
                // Category 13 registers COMPLETE on playerEvents, the same pairing addListener
                // uses for COMPLETE.
                return playerEvents.dispatch(SeverityLevel.COMPLETE, listener);
            }
            case 14: {
                return controlsEvents.dispatch(TextEventKind.DISPLAY_CLICK, listener);
            }
            case 15: {
                return playerEvents.dispatch(SeverityLevel.FIRST_FRAME, listener);
            }
            case 16: {
                // Categories 16, 34 and 35 use seekEvents with PlaybackType kinds.
                return seekEvents.dispatch(PlaybackType.SEEKED, listener);
            }
            case 17: {
                return playerEvents.dispatch(SeverityLevel.PLAYBACK_RATE_CHANGED, listener);
            }
            case 18: {
                ConnectionState connectionEvent = ConnectionState.INSTANCE;
                // Category 18 is the only one using timeEvents, a MuteStateFilter, with the single
                // ConnectionState instance.
                return timeEvents.dispatch(connectionEvent, listener);
            }
            case 19: {
                // Categories 19, 20 and 21 register nothing and throw instead of returning.
                throw new ClassCastException();
            }
            case 20: {
                throw new ClassCastException();
            }
            case 21: {
                throw new ClassCastException();
            }
            case 22: {
                // Categories 22 and 23 are the two ShutdownEventKind values on mediaEvents.
                return mediaEvents.dispatch(ShutdownEventKind.OPEN, listener);
            }
            case 23: {
                return mediaEvents.dispatch(ShutdownEventKind.CLOSE, listener);
            }
            case 24: {
                // Categories 24 and 25 are setup readiness and setup failure on setupEvents.
                return setupEvents.dispatch(LoadEventKind.READY, listener);
            }
            case 25: {
                return setupEvents.dispatch(LoadEventKind.SETUP_ERROR, listener);
            }
            case 26: {
                return playlistEvents.dispatch(EventCategory.PLAYLIST, listener);
            }
            case 27: {
                return playlistEvents.dispatch(EventCategory.PLAYLIST_ITEM, listener);
            }
            case 28: {
                // Category 28 is the PLAY registration addListener also uses for its default
                // branch, and 29 matches its PAUSE branch.
                return playerEvents.dispatch(SeverityLevel.PLAY, listener);
            }
            case 29: {
                return playerEvents.dispatch(SeverityLevel.PAUSE, listener);
            }
            case 30: {
                // Categories 30 to 33 are further SeverityLevel kinds on playerEvents; WARNING is
                // also the level load emits for an invalid media ID.
                return playerEvents.dispatch(SeverityLevel.BUFFER, listener);
            }
            case 31: {
                return playerEvents.dispatch(SeverityLevel.IDLE, listener);
            }
            case 32: {
                return playerEvents.dispatch(SeverityLevel.WARNING, listener);
            }
            case 33: {
                return playerEvents.dispatch(SeverityLevel.ERROR, listener);
            }
            case 34: {
                return seekEvents.dispatch(PlaybackType.SEEK, listener);
            }
            case 35: {
                // Category 35 matches addListener's TIME branch on seekEvents.
                return seekEvents.dispatch(PlaybackType.TIME, listener);
            }
            case 36: {
                // Category 36 passes LoadMode.INSTANCE to bufferEvents, whereas addListener
                // registers FULLSCREEN with LoadMode.FULLSCREEN on the same dispatcher.
                LoadMode loadEvent = LoadMode.INSTANCE;
                return bufferEvents.dispatch(loadEvent, listener);
            }
            case 37: {
                ViewEventKind viewEvent = ViewEventKind.INSTANCE;
                // Category 37 is the only case using viewEvents.
                return viewEvents.dispatch(viewEvent, listener);
            }
            case 38: {
                // Categories 38 to 40 are the quality kinds on qualityEvents.
                return qualityEvents.dispatch(MediaKind.LEVELS, listener);
            }
            case 39: {
                return qualityEvents.dispatch(MediaKind.LEVELS_CHANGED, listener);
            }
            case 40: {
                return qualityEvents.dispatch(MediaKind.VISUAL_QUALITY, listener);
            }
            case 41: {
                // Categories 41 and 44 are the audio-track kinds on audioEvents; 42 and 43 between
                // them go to volumeEvents.
                return audioEvents.dispatch(PlaybackEventKind.AUDIO_TRACKS, listener);
            }
            case 42: {
                return volumeEvents.dispatch(DataEventKind.MUTE, listener);
            }
            case 43: {
                return volumeEvents.dispatch(DataEventKind.VOLUME, listener);
            }
            case 44: {
                return audioEvents.dispatch(PlaybackEventKind.AUDIO_TRACK_CHANGED, listener);
            }
            case 45: {
                // Categories 45 to 66 all go to adEvents, each with its own AdEventName.
                return adEvents.dispatch(AdEventName.AD_BREAK_START, listener);
            }
            case 46: {
                return adEvents.dispatch(AdEventName.AD_BREAK_END, listener);
            }
            case 47: {
                return adEvents.dispatch(AdEventName.AD_BREAK_IGNORED, listener);
            }
            case 48: {
                return adEvents.dispatch(AdEventName.AD_CLICK, listener);
            }
            case 49: {
                return adEvents.dispatch(AdEventName.AD_COMPANIONS, listener);
            }
            case 50: {
                return adEvents.dispatch(AdEventName.AD_LOADED, listener);
            }
            case 51: {
                return adEvents.dispatch(AdEventName.AD_LOADED_XML, listener);
            }
            case 52: {
                return adEvents.dispatch(AdEventName.AD_COMPLETE, listener);
            }
            case 53: {
                return adEvents.dispatch(AdEventName.AD_ERROR, listener);
            }
            case 54: {
                return adEvents.dispatch(AdEventName.AD_WARNING, listener);
            }
            case 55: {
                return adEvents.dispatch(AdEventName.AD_IMPRESSION, listener);
            }
            case 56: {
                return adEvents.dispatch(AdEventName.AD_META, listener);
            }
            case 57: {
                return adEvents.dispatch(AdEventName.AD_PAUSE, listener);
            }
            case 58: {
                return adEvents.dispatch(AdEventName.AD_PLAY, listener);
            }
            case 59: {
                return adEvents.dispatch(AdEventName.AD_REQUEST, listener);
            }
            case 60: {
                return adEvents.dispatch(AdEventName.AD_SCHEDULE, listener);
            }
            case 61: {
                return adEvents.dispatch(AdEventName.AD_SKIPPED, listener);
            }
            case 62: {
                return adEvents.dispatch(AdEventName.AD_STARTED, listener);
            }
            case 63: {
                return adEvents.dispatch(AdEventName.AD_TIME, listener);
            }
            case 64: {
                // Categories 64 and 65 also use adEvents even though their names are not ad-break
                // events.
                return adEvents.dispatch(AdEventName.BEFORE_PLAY, listener);
            }
            case 65: {
                return adEvents.dispatch(AdEventName.BEFORE_COMPLETE, listener);
            }
            case 66: {
                return adEvents.dispatch(AdEventName.AD_VIEWABLE_IMPRESSION, listener);
            }
            default: {
                // Reached for 0, negative values and anything above 66, so unmapped codes register
                // nothing.
                return false;
            }
        }
    }
}
