/*
 * Exposes DAI control to the page's JavaScript: destroy, init, pauseAd, resumeAd and requestStream
 * only post runnables to the handler, so controller creation, teardown and playback changes run on
 * the handler's thread in call order, while getPreviousCuePointForStreamTime reads the current
 * controller directly on the calling thread. On each setup event it rebuilds the IMA SDK settings
 * that the next init hands to the new controller. The constructor subscribes to setup events and
 * posts one initial task.
 */
package ima.dai;



import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.google.ads.interactivemedia.v3.api.CuePoint;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.StreamManager;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import app.event.dispatch.EventDispatcher;
import app.event.dispatch.PlaybackEventRouter;

import queue.TaskQueue;

import app.player.events.ConfigEvent;
import app.player.events.PlayerEventListener;

import sheets.BottomSheetCallback;

import web.WebBridgeView;

import player.host.PlayerHost;
import player.host.ScriptRunner;

import ads.AdEventHandler;
import jsbridge.PlayerBridge;

import plugins.PluginEvents;

import eventtypes.LoadEventKind;

import imaconfig.ImaSettingsJson;

import org.json.JSONException;
import org.json.JSONObject;

public final class DaiJavascriptBridge implements PlayerEventListener {
    public final ViewGroup adContainer;
    public final Handler handler;
    public final Context context;
    public final LifecycleEventDispatcher lifecycleDispatcher;
    public final PlayerHost stateHolder;
    public final PlayerBridge streamSettingsProvider;
    public final ScriptRunner pluginEventHolder;
    /**
     * Set by the setup handler below; null when the config carries no matching IMA settings.
     */
    public ImaSdkSettings sdkSettings;
    public final PlaybackEventRouter contentEvents;
    public final EventDispatcher adBreakEvents;
    public final PlaybackEventRouter adEvents;
    public final TaskQueue adRequestCache;
    public final PluginEvents pluginDataHolder;
    public final AdEventHandler pluginStateBridge;
    /**
     * Volatile because it is replaced on the handler thread but read from JavaScript calls on
     * another thread.
     */
    public volatile ImaDaiController adsController;

    public DaiJavascriptBridge(ViewGroup adContainer, WebBridgeView pluginEventHolder, Handler handler, Context context, LifecycleEventDispatcher lifecycleDispatcher, PlayerHost stateHolder, PlayerBridge streamSettingsProvider, ScriptRunner adButtonState, PlaybackEventRouter contentEvents, EventDispatcher adBreakEvents, PlaybackEventRouter adEvents, TaskQueue adRequestCache, PluginEvents pluginData, BottomSheetCallback bottomSheetCallback, EventDispatcher setupEvents, AdEventHandler pluginStateBridge) {
        this.adContainer = adContainer;
        this.handler = handler;
        this.context = context;
        this.lifecycleDispatcher = lifecycleDispatcher;
        this.stateHolder = stateHolder;
        this.streamSettingsProvider = streamSettingsProvider;
        this.pluginEventHolder = adButtonState;
        this.contentEvents = contentEvents;
        this.adBreakEvents = adBreakEvents;
        this.adEvents = adEvents;
        this.adRequestCache = adRequestCache;
        this.pluginDataHolder = pluginData;
        this.pluginStateBridge = pluginStateBridge;
        setupEvents.addListener(LoadEventKind.SETUP, this);
        handler.post(new app.tasks4.DispatchRunnable(7, this, pluginEventHolder));
    }

    @JavascriptInterface
    public final void destroy() {
        // Posted rather than run inline because JavaScript interface methods are called off the
        // handler's thread; the task releases the controller and clears this field.
        handler.post(new DaiBridgeTask(this, 0));
    }

    /**
     * Takes a stream time in whole seconds and returns the preceding unplayed cue as JSON with
     * start and end in seconds, e.g. a cue from 30000 to 60000 ms gives start 30.0 and end 60.0;
     * returns an empty string when there is no controller, no stream manager, no cue, or the cue
     * has already played.
     */
    @JavascriptInterface
    public final String getPreviousCuePointForStreamTime(int startTime) {
        ImaDaiController controller = adsController;
        StreamManager streamManager = controller != null ? controller.streamManager : null;
        String result = "";
        if (streamManager != null) {
            // Multiplying by a long literal keeps large second values from overflowing int, e.g. 3
            // seconds becomes 3000 ms.
            CuePoint cuePoint = streamManager.getPreviousCuePointForStreamTimeMs(startTime * 1000L);
            if (cuePoint != null && !cuePoint.isPlayed()) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("start", cuePoint.getStartTimeMs() / 1000.0);
                    jSONObject.put("end", cuePoint.getEndTimeMs() / 1000.0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                result = jSONObject.toString();
            }
        }
        return result;
    }

    @JavascriptInterface
    public final void init() {
        handler.post(new DaiBridgeTask(this, 1));

    }

    @JavascriptInterface
    public final void pauseAd(boolean paused) {
        handler.post(new DaiBridgeTask(this, 2));
    }

    @JavascriptInterface
    public final void requestStream(String adTag, String streamingData) {
        // Both strings are handed on unchanged to the posted runnable.
        handler.post(new app.tasks3.DispatchRunnable(this, 13, adTag, streamingData));
    }

    @JavascriptInterface
    public final void resumeAd() {
        handler.post(new DaiBridgeTask(this, 3));
    }

    @Override
    public final void dispatch(ConfigEvent configEvent) {
        // Reset first so a config without a matching advertising object leaves no settings from an
        // earlier setup.
        this.sdkSettings = null;
        Object pluginData = configEvent.config.advertisingConfig;
        // Only this advertising config type yields SDK settings, built by the static helper from
        // its ImaSettingsJson field.
        if (pluginData instanceof com.jwplayer.api.a.a.a.c_2) {
            com.jwplayer.api.a.a.a.c_2 imaPluginConfig = (com.jwplayer.api.a.a.a.c_2) pluginData;

            ImaSdkSettings sdk = androidx.leanback.transition.d_2.g(ImaSdkFactory.getInstance(), (ImaSettingsJson) imaPluginConfig.d);
            this.sdkSettings = sdk;
        }
    }
}
