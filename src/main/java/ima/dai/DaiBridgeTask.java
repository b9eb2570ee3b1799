/*
 * Carries out one DaiJavascriptBridge operation on the bridge's handler thread, chosen by the
 * action code: 0 releases and drops the controller, 1 builds a new stream player, ad adapter and
 * ImaDaiController from the bridge's fields, 2 pauses, and any other code resumes. Release, pause
 * and resume do nothing when no controller exists, so calls made before init or after destroy are
 * no-ops.
 */
package ima.dai;

import android.content.Context;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;

import java.util.ArrayList;
import java.util.Iterator;

import app.event.dispatch.EventDispatcher;
import app.event.dispatch.PlaybackEventRouter;

import queue.TaskQueue;

import ads.AdEventHandler;
import jsbridge.PlayerBridge;

import com.google.firebase.messaging.i;

import plugins.PluginEvents;


import player.host.PlayerHost;

public final class DaiBridgeTask implements Runnable {
    public final int action;
    public final DaiJavascriptBridge bridge;

    public DaiBridgeTask(DaiJavascriptBridge bridge, int action) {
        this.action = action;
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                // bridge.destroy()
                DaiJavascriptBridge jsBridge = this.bridge;
                ImaDaiController controller = jsBridge.adsController;
                if (controller != null) {
                    controller.release();
                    // Clearing the reference makes later pause, resume and cue point queries on
                    // the bridge do nothing instead of touching a released controller.
                    jsBridge.adsController = null;
                }
                break;
            }
            case 1: {
                // bridge.init()
                DaiJavascriptBridge jsBridge1 = this.bridge;
                TaskQueue requestCache = jsBridge1.adRequestCache;
                // Stays empty, so initAdsLoader registers no friendly obstructions.
                ArrayList overlayViews = new ArrayList();
                // Init requires the request cache to be empty: the first queued item, if any,
                // aborts the build with an IllegalStateException carrying that item's string form.
                Iterator iterator = requestCache.items.iterator();
                if (iterator.hasNext()) {
                    throw new IllegalStateException(String.valueOf(iterator.next()));
                }
                ImaSdkSettings sdkSettings = jsBridge1.sdkSettings;
                // The same instance goes to both the stream player and the controller.
                i taskFactory = new i(7);
                ArrayList players = new ArrayList();
                PluginEvents pluginData = jsBridge1.pluginDataHolder;
                EventDispatcher adBreakEvents = jsBridge1.adBreakEvents;
                PlaybackEventRouter contentEvents = jsBridge1.contentEvents;
                PlayerBridge streamSettings = jsBridge1.streamSettingsProvider;
                // Constructing the stream player adds it to the plugin's player list and
                // subscribes it to playlist and play events; the controller's release later takes
                // it off that list.
                ImaVideoStreamPlayer imaVideoStreamPlayer = new ImaVideoStreamPlayer(players, taskFactory, pluginData, adBreakEvents, contentEvents, streamSettings);
                ImaSdkFactory sdkFactory = ImaSdkFactory.getInstance();
                AdEventHandler handler = jsBridge1.pluginStateBridge;
                ImaAdAdapter adapter = new ImaAdAdapter(handler);
                // The adapter starts marked as playing and not started, with an empty label.
                adapter.playing = true;
                adapter.started = false;
                adapter.label = "";
                LifecycleEventDispatcher lifecycleDispatcher = jsBridge1.lifecycleDispatcher;
                PlayerHost playerHost = jsBridge1.stateHolder;
                Context context = jsBridge1.context;
                PlaybackEventRouter adEvents = jsBridge1.adEvents;
                ViewGroup adContainer = jsBridge1.adContainer;
                // The constructor builds the ads loader immediately, so sdkSettings must already
                // hold whatever the last setup config produced; null makes the controller create
                // default settings.
                ImaDaiController controller = new ImaDaiController(
                        context,
                        lifecycleDispatcher,
                        imaVideoStreamPlayer,
                        taskFactory,
                        playerHost,
                        contentEvents,
                        adBreakEvents,
                        adEvents,
                        adContainer,
                        overlayViews,
                        sdkSettings,
                        adapter,
                        sdkFactory);
                // Written to the volatile field so reads from JavaScript calls see the finished
                // controller.
                jsBridge1.adsController = controller;
                break;
            }
            case 2:
                // bridge.pauseAd()
                if (this.bridge.adsController != null) {
                    this.bridge.adsController.onPause();
                }
                break;
            default:
                // bridge.resumeAd()
                if (this.bridge.adsController != null) {
                    this.bridge.adsController.onResume();
                }
                break;
        }
    }
}
