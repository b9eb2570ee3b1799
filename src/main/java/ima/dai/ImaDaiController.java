/*
 * Connects an IMA DAI stream session to the player: the constructor creates the ads loader and
 * subscribes to lifecycle, playlist, first-frame and time events, onAdsManagerLoaded keeps the
 * stream manager and starts it, and onAdEvent turns each event it accepts into ad-break state, an
 * ad position and calls on the adapter's event handler. Lifecycle pause and resume feed synthetic
 * events back through onAdEvent, so they share its duplicate filter. release, also run on destroy,
 * tears down the loader, stream manager and playback listeners and clears the last event.
 */
package ima.dai;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdProgressInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.BaseManager;
import com.google.ads.interactivemedia.v3.api.CuePoint;
import com.google.ads.interactivemedia.v3.api.FriendlyObstructionPurpose;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamDisplayContainer;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import events.BufferEvent;
import events.ItemChangeEvent;

import listeners.CompletionListener;
import listeners.ControlListener;
import listeners.PlaylistListener;

import lifecycle.DestroyObserver;
import lifecycle.LifecycleEvent;
import lifecycle.PauseObserver;
import lifecycle.ResumeObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.event.dispatch.EventDispatcher;
import app.event.dispatch.PlaybackEventRouter;

import app.playback.ExoPlaybackController;

import ads.AdEventHandler;

import com.google.firebase.messaging.i;

import callbacks.BottomActionCallback;

import ui.player.resize.ToggleHelper;

import subtitles.SubtitleCue;

import eventtypes.EventCategory;
import eventtypes.PlaybackType;
import eventtypes.SeverityLevel;

import player.host.PlayerHost;


public final class ImaDaiController implements AdErrorEvent.AdErrorListener,
        AdEvent.AdEventListener,
        AdsLoader.AdsLoadedListener,
        ResumeObserver,
        PauseObserver,
        DestroyObserver,
        CompletionListener,
        PlaylistListener,
        ControlListener {
    /**
     * Pending request callback; onAdError uses it once to report failure to the page and then
     * clears it.
     */
    public BottomActionCallback pluginBridge;
    public AdsLoader adsLoader;
    public StreamDisplayContainer displayContainer;
    public StreamManager streamManager;
    /**
     * Latest event from onControl; its position locates the cue point that an ad-less event falls
     * inside.
     */
    public BufferEvent contentListener;
    /**
     * Id passed back to the page script when a stream request fails.
     */
    public String requestId;
    /**
     * True between AD_BREAK_STARTED and AD_BREAK_ENDED; lifecycle pause and resume only act while
     * it is set.
     */
    public boolean adPlaying = false;
    /**
     * Most recent event other than AD_PROGRESS, used by onAdEvent to drop repeated play and pause
     * transitions.
     */
    public AdEvent lastEvent = null;
    public final Context context;
    public final PlayerHost playerState;
    public final PlaybackEventRouter firstFrameEvents;
    public final EventDispatcher playlistEvents;
    public final PlaybackEventRouter timeEvents;
    public final ViewGroup adContainerView;
    public ImaSdkSettings sdkSettings;
    public final ImaSdkFactory sdkFactory;
    public final ImaVideoStreamPlayer videoStreamPlayer;
    public final ImaAdAdapter adapter;
    public final ArrayList overlayViews;

    public ImaDaiController(
            Context context,
            LifecycleEventDispatcher lifecycleDispatcher,
            ImaVideoStreamPlayer videoStreamPlayer,
            i taskFactory,
            PlayerHost playerState,
            PlaybackEventRouter firstFrameEvents,
            EventDispatcher playlistEvents,
            PlaybackEventRouter timeEvents,
            ViewGroup adContainerView,
            ArrayList overlayViews,
            ImaSdkSettings sdkSettings,
            ImaAdAdapter adapter,
            ImaSdkFactory sdkFactory) {
        this.context = context;
        this.playerState = playerState;
        this.firstFrameEvents = firstFrameEvents;
        this.playlistEvents = playlistEvents;
        this.timeEvents = timeEvents;
        this.adContainerView = adContainerView;
        this.sdkSettings = sdkSettings;
        this.sdkFactory = sdkFactory;
        this.videoStreamPlayer = videoStreamPlayer;
        this.overlayViews = overlayViews;
        // initAdsLoader reads context, sdkSettings, sdkFactory, videoStreamPlayer and overlayViews,
        // so those fields must be assigned before this call.
        this.initAdsLoader();
        this.adapter = adapter;
        // Lifecycle observers are added here; release removes only the three playback listeners
        // registered below.
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_RESUME, this);
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_PAUSE, this);
        lifecycleDispatcher.addObserver(LifecycleEvent.ON_DESTROY, this);
        playlistEvents.addListener(EventCategory.PLAYLIST_ITEM, this);
        firstFrameEvents.addListener(SeverityLevel.FIRST_FRAME, this);
        timeEvents.addListener(PlaybackType.TIME, this);
    }

    @Override
    public final void onControl(BufferEvent bufferEvent) {
        this.contentListener = bufferEvent;
    }

    @Override
    public final void onPlaylistItem(ItemChangeEvent item) {
    }

    @Override
    public final void onResume() {
        ImaAdAdapter adapter = this.adapter;
        if (adapter != null) {
            ImaVideoStreamPlayer player = this.videoStreamPlayer;
            // Resuming requires an active ad break; the stream player's playback controller and
            // player holder must already have been supplied, since both are dereferenced here.
            if (this.adPlaying) {
                ToggleHelper toggle = ((ExoPlaybackController) player.adSessionPlayer).displayController;
                toggle.visible = true;
                View view = toggle.view;
                if (view != null) {
                    // 0 is View.VISIBLE, so the display controller's view is shown again before
                    // playback restarts.
                    view.setVisibility(0);
                }
                player.playerHolder.setPlayWhenReady(true);
                AdEvent.AdEventType type = AdEvent.AdEventType.RESUMED;
                // Routed through onAdEvent so the duplicate filter applies, e.g. a resume right
                // after STARTED or RESUMED is dropped there.
                this.onAdEvent(new DaiAdEventWrapper(this, type));
                adapter.playing = true;
            }
        }
    }

    @Override
    public final void onPause() {
        ImaAdAdapter adapter = this.adapter;
        if (adapter != null && this.adPlaying) {
            // Clearing playing first stops AD_PROGRESS events from updating ad progress while
            // paused.
            adapter.playing = false;
            AdEvent.AdEventType type = AdEvent.AdEventType.PAUSED;
            this.onAdEvent(new DaiAdEventWrapper(this, type));
        }
    }

    public final void initAdsLoader() {
        ImaSdkSettings settings = this.sdkSettings;
        Context context = this.context;
        ImaSdkFactory factory = this.sdkFactory;
        // Without settings from setup, defaults are created with the device locale as language,
        // lowercased, e.g. en_US becomes en_us.
        if (settings == null) {
            ImaSdkSettings createImaSdkSettings = factory.createImaSdkSettings();
            this.sdkSettings = createImaSdkSettings;
            createImaSdkSettings.setLanguage(context.getResources().getConfiguration().locale.toString().toLowerCase(Locale.US));
        }
        // Supplied settings with a null or empty language get the same locale fallback.
        if (this.sdkSettings.getLanguage() == null || this.sdkSettings.getLanguage().isEmpty()) {
            this.sdkSettings.setLanguage(context.getResources().getConfiguration().locale.toString().toLowerCase(Locale.US));
        }
        this.sdkSettings.setPlayerType("DAISamplePlayer");

        ImaVideoStreamPlayer player = this.videoStreamPlayer;
        // The display container renders into the ad container view and uses the stream player for
        // playback and progress.
        this.displayContainer = ImaSdkFactory.createStreamDisplayContainer(this.adContainerView, player);
        ArrayList views = this.overlayViews;
        if (views != null) {
            Iterator iterator = views.iterator();
            while (iterator.hasNext()) {
                // Each overlay view is registered as a video-controls obstruction so the SDK does
                // not count it as covering the ad.
                this.displayContainer.registerFriendlyObstruction(factory.createFriendlyObstruction((View) iterator.next(), FriendlyObstructionPurpose.VIDEO_CONTROLS, null));
            }
        }
        // The loader is built from the final settings and container, so both steps above must run
        // first.
        AdsLoader adsLoader = factory.createAdsLoader(context, this.sdkSettings, this.displayContainer);
        this.adsLoader = adsLoader;
    }

    @Override
    public final void onComplete() {
    }

    public final void release() {
        // Cleared first so lifecycle pause and resume stop acting during and after teardown.
        this.adPlaying = false;
        AdsLoader loader = this.adsLoader;
        if (loader != null) {
            // The loader is told content is complete before its listeners are removed and it is
            // released.
            loader.contentComplete();
            adsLoader.removeAdErrorListener(this);
            adsLoader.removeAdsLoadedListener(this);
            adsLoader.release();
            adsLoader = null;
        }
        BaseManager manager = this.streamManager;
        if (manager != null) {
            manager.destroy();
            streamManager = null;
        }
        EventCategory category = EventCategory.PLAYLIST_ITEM;
        playlistEvents.removeListener(category, this);
        SeverityLevel severity = SeverityLevel.FIRST_FRAME;
        firstFrameEvents.removeListener(severity, this);
        PlaybackType timeType = PlaybackType.TIME;
        timeEvents.removeListener(timeType, this);
        ImaVideoStreamPlayer player = videoStreamPlayer;
        // Undoes the registration the stream player made in its constructor.
        player.pluginEvents.players.remove(player);
        // Clearing the last event means the first event after a new start is not filtered as a
        // duplicate.
        this.lastEvent = null;
    }

    @Override
    public final void onDestroy() {
        this.release();
    }

    @Override
    public final void onAdError(AdErrorEvent event) {
        // The adapter reports the error first; the page is told only if a request is still
        // pending.
        this.adapter.reportError(event);
        event.getError().getMessage();
        BottomActionCallback bridge = this.pluginBridge;
        if (bridge != null) {
            String id = requestId;
            DaiJavascriptBridge javascriptBridge = (DaiJavascriptBridge) pluginBridge.owner;
            // The id is escaped because it sits inside a single-quoted script string; false marks
            // the request as failed, with stream type other.
            javascriptBridge.pluginEventHolder.executeScript("playerInstance.plugins.daiPluginSdk.finishedDaiRequest('" + escapeScriptString(id) + "', false, 'other');", true);
            this.pluginBridge = null;
        }
    }

    private static String escapeScriptString(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' || c == '\'' || c == '"') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == '<' || c == '>' || c == '\u2028' || c == '\u2029') {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Progress is read before anything else so the adapter's position checks use the value current
     * for this event.
     */
    @Override
    public final void onAdEvent(AdEvent event) {
        VideoProgressUpdate contentProgress = displayContainer.getVideoStreamPlayer().getContentProgress();
        // Duplicate filter for play and pause transitions: an event of the same type as the last
        // one is dropped, and STARTED or RESUMED is dropped right after STARTED or RESUMED, so
        // PAUSED then RESUMED passes but RESUMED after STARTED does not.
        if (lastEvent != null && (event.getType() == AdEvent.AdEventType.PAUSED || event.getType() == AdEvent.AdEventType.RESUMED || event.getType() == AdEvent.AdEventType.STARTED)) {
            if (event.getType() == this.lastEvent.getType()) {
                return;
            }
            AdEvent.AdEventType type = event.getType();
            AdEvent.AdEventType startedType = AdEvent.AdEventType.STARTED;
            if (type == startedType || event.getType() == AdEvent.AdEventType.RESUMED) {
                if (this.lastEvent.getType() == startedType || this.lastEvent.getType() == AdEvent.AdEventType.RESUMED) {
                    return;
                }
            }
        }
        PlayerHost playerHost = this.playerState;
        switch (event.getType()) {
            case CLICKED:
                playerHost.lastState = 3;
                break;
            case AD_BREAK_STARTED:
                this.adPlaying = true;
                break;
            case AD_BREAK_ENDED:
                this.adPlaying = false;
                break;
        }
        BaseManager baseManager = this.streamManager;
        HashMap map = null;
        // An ad position is derived only for events without an ad and after a control event has
        // supplied a content position; the stream manager must be loaded by then.
        if (event.getAd() == null && this.contentListener != null) {
            List<CuePoint> cuePoints = streamManager.getCuePoints();
            HashMap<String, String> map2 = new HashMap<>();
            // With no cue points at all the break is treated as a preroll.
            if (cuePoints.isEmpty()) {
                map2.put("adposition", "pre");
                map = map2;
            } else {
                // Position and cue bounds are truncated to whole seconds and the first cue
                // containing the position wins, e.g. cues 0-30, 300-330 and 600-630 s with
                // position 305 match 300-330, which is not at 0 and starts before the last cue, so
                // mid; position 610 gives post; position 100 matches none and leaves the map null.
                int position = (int) this.contentListener.position;
                Iterator iterator = cuePoints.iterator();
                CuePoint cuePoint = null;
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    CuePoint cue = (CuePoint) iterator.next();
                    int i2 = (int) (cue.getStartTimeMs() / 1000);
                    int i3 = (int) (cue.getEndTimeMs() / 1000);
                    if (position >= i2 && position <= i3) {
                        cuePoint = cue;
                        break;
                    }
                }
                if (cuePoint != null) {
                    int startTime = (int) (cuePoint.getStartTimeMs() / 1000);
                    CuePoint lastCuePoint = cuePoints.get(cuePoints.size() - 1);
                    if (startTime == 0) {
                        map2.put("adposition", "pre");
                    } else if (startTime < (int) (lastCuePoint.getStartTimeMs() / 1000) || startTime > (int) (lastCuePoint.getEndTimeMs() / 1000)) {
                        map2.put("adposition", "mid");
                    } else {
                        map2.put("adposition", "post");
                    }
                    map = map2;
                }
            }
        }
        ImaAdAdapter adapter = this.adapter;
        AdEvent.AdEventType type = event.getType();
        Ad ad = event.getAd();
        // Stored before building ids because the adapter's position logic reads content duration
        // from it.
        adapter.contentProgress = contentProgress;
        AdEventHandler eventHandler = adapter.eventHandler;
        // CLICKED marks the ad started and reports onAdStarted, COMPLETED reports onAdPrepared,
        // SKIPPED onAdFinished, and break start and end report onAdPlaying and onAdPaused with the
        // derived position map.
        switch (type) {
            case CLICKED:
                adapter.started = true;
                eventHandler.onAdStarted(adapter.buildId(ad, null));
                break;
            case COMPLETED:
                eventHandler.onAdPrepared(adapter.buildId(ad, null));
                break;
            default:
                break;
            case PAUSED: {
                // Pause and resume report state 3 when a click has marked the ad started and 1
                // otherwise; the resume clears that mark.
                int state = 1;
                if (adapter.started) {
                    state = 3;
                }
                adapter.playing = false;
                adapter.sendPauseState(ad, state);
                break;
            }
            case RESUMED: {
                boolean started = adapter.started;
                adapter.playing = true;
                int state = 1;
                if (started) {
                    adapter.started = false;
                    state = 3;
                }
                adapter.sendPlayState(ad, state);
                break;
            }
            case SKIPPED:
                eventHandler.onAdFinished(adapter.buildId(ad, null));
                break;
            case STARTED:
                // A new ad resets the adapter's per-ad state before reporting it as playing.
                adapter.resetAdState(ad);
                adapter.sendPlayState(ad, 1);
                break;
            case AD_PROGRESS:
                // Progress is forwarded only while the adapter is playing, read from the stream
                // manager rather than the event.
                if (adapter.playing) {
                    AdProgressInfo adProgressInfo = baseManager.getAdProgressInfo();
                    adapter.updateAdProgress(adProgressInfo.getCurrentTime(), adProgressInfo.getDuration());
                }
                break;
            case AD_BREAK_STARTED:
                eventHandler.onAdPlaying(adapter.buildId(ad, map));
                break;
            case AD_BREAK_ENDED:
                eventHandler.onAdPaused(adapter.buildId(ad, map));
                break;
        }
        // Each cue point change republishes cue markers to the player host, one per cue not
        // starting at 0, labelled Advertisement with its start in seconds, e.g. 300000 ms becomes
        // "300.0"; the preroll gets no marker.
        if (event.getType() == AdEvent.AdEventType.CUEPOINTS_CHANGED) {
            List<CuePoint> cuePoints = streamManager.getCuePoints();
            if (cuePoints != null) {
                ArrayList list = new ArrayList();
                for (int i = 0; i < cuePoints.size(); i++) {
                    CuePoint cuePoint = (CuePoint) cuePoints.get(i);
                    if (cuePoint.getStartTimeMs() != 0) {
                        list.add(new SubtitleCue(String.valueOf(cuePoint.getStartTimeMs() / 1000.0), null, "Advertisement", "ads"));
                    }
                }
                playerHost.sendCues(list);
            }
        }
        // Progress events are left out so frequent AD_PROGRESS does not hide the last play or
        // pause transition from the duplicate filter.
        if (event.getType() != AdEvent.AdEventType.AD_PROGRESS) {
            this.lastEvent = event;
        }
    }

    @Override
    public final void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        this.streamManager = adsManagerLoadedEvent.getStreamManager();
        // Listeners are attached before init so events raised by starting the stream reach this
        // controller.
        streamManager.addAdErrorListener(this);
        streamManager.addAdEventListener(this);
        this.streamManager.init();
    }
}
