/*
 * Runs one of many small deferred actions as a Runnable, choosing the branch by the integer kind
 * passed to the constructor. Each branch casts target and argument to the types it expects and
 * acts only on those objects, so the caller must pair every kind with matching objects. The
 * actions include running a task and then releasing a token, finishing a scheduled job, scheduling
 * player messages for cue points, registering web view interfaces, turning JSON subtitle cues into
 * control bar lists, completing results and futures, applying refreshed access tokens, queuing and
 * persisting app events, and recording which SDK kits are present. TaskRunner keeps no state of
 * its own beyond its three constructor fields, and any kind not matched explicitly falls through
 * to the settings-button update.
 */
package app.task

import serial.ReleasableToken
import fullscreen.FullscreenHelper
import fullscreen.FullscreenState
import androidx.lifecycle.Observer
import component.ComponentInitializer
import app.playback2.PlayerQueue
import cues.CuePoint2
import cues.TimedCue
import cues.ProgressCue
import markers.TimeMarker
import events.PlaybackEventHolder
import player.host.PlaylistBridge
import player.host.ScriptRunner
import web.WebBridgeView
import webresult.InitializationHandler
import webresult.WebResultHandler
import subtitles.SubtitleCue
import app.playback.ui.ControlBar
import app.playback.ui.SettingsButtonPlugin
import app.playback.ui.PlayerUpdateAction
import results.ResultValue
import results.ResultCallback
import providers.ResultProvider
import providers.ResultCollector
import threading.ThreadTask
import threading.TaskFuture
import futures.FutureSink
import app.dispatch2.Dispatcher
import javascript.JavascriptBridge
import app.playback3.ConfigHolder
import logging.EventSink
import app.ui.controls.ControlsLayout
import sdk.GraphRequests
import com.facebook.GraphRequest.Callback as GraphCallback
import com.facebook.GraphResponse
import com.facebook.AccessTokenManager
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.AccessTokenAppIdPair as AppIdKey
import com.facebook.appevents.AppEvent
import appevents.AppEventQueue
import appevents.EventPersister
import com.facebook.appevents.AppEventsLogger.FlushBehavior
import com.facebook.appevents.InternalAppEventsLogger as KitLoader
import appevents.FlushReason
import appevents.SessionEventQueue
import app.crash.tracking.WeakErrorTracker
import textwatch.EditTextWatcher
import com.facebook.AccessToken
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.jwplayer.pub.api.configuration.PlayerConfig
import androidx.media3.ui.PlayerView
import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.os.StrictMode
import android.util.Pair
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException

/**
 * Runnable that performs one of several small deferred tasks, selected by [kind],
 * on the given [target] and [argument].
 */
class TaskRunner(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {

    /**
     * Dispatches only on kind; a target or argument of the wrong type throws ClassCastException at
     * the cast that reads it.
     */
    override fun run() {
        when (kind) {
            // The token is released in finally, so it is freed even when the task throws, and the
            // exception still propagates to the caller of run.
            0 -> {
                val token = target as ReleasableToken
                val task = argument as Runnable
                try {
                    task.run()
                } finally {
                    token.release()
                }
            }

            // Passing false as the reschedule flag tells the job scheduler that the job is done
            // and should not be retried.
            1 -> {
                val task = target as JobInfoSchedulerService
                task.jobFinished(argument as JobParameters?, false)
            }

            // Both observer branches deliver the target synchronously on whatever thread calls
            // run.
            2 -> (argument as Observer<FullscreenHelper>).onChanged(target as FullscreenHelper)
            3 -> (argument as Observer<FullscreenState>).onChanged(target as FullscreenState)
            // Registers new cue points on the player queue and, when a player is attached, sends
            // one player message per new cue.
            4 -> {
                val component = target as ComponentInitializer
                val scheduler = component.queue as PlayerQueue

                val counter = argument as ArrayList<CuePoint2>
                val current = scheduler.cues
                // Cues already held by the queue are removed first, so they are not scheduled
                // twice; for example, argument [a, b] with current [b] leaves only [a]. This
                // changes the caller's list in place.
                counter.removeAll(current)

                // The loop iterates a separate copy, so later changes to the argument list do not
                // affect which messages are sent.
                val copyScheduler = ArrayList<CuePoint2>(counter)
                current.addAll(copyScheduler)

                // Without a player holder, the cues are still recorded in the queue, but no
                // messages or markers are created.
                if (scheduler.playerHolder != null) {
                    for (cue in copyScheduler) {
                        var delay: Long
                        // Type 3 cues are handled as ProgressCue and type 2 as TimedCue; other
                        // types use only their seconds value.
                        val progress = cue.type() == 3
                        val tags = cue.type() == 2

                        val timeline = scheduler.timeline
                        if (progress) {
                            val cue2 = cue as ProgressCue
                            // The delay is a millisecond offset from the queue's start time; a cue
                            // time earlier than startTime gives a negative position.
                            delay = cue2.time.time - scheduler.startTime
                            val second = cue2.seconds
                            val m = TimeMarker(second)
                            // Markers under one second go through insertMarker, while all later
                            // markers are appended directly to the markers list.
                            if (second < 1) {
                                timeline.insertMarker(m)
                            } else {
                                timeline.markers.add(m)
                            }
                        } else if (tags) {
                            val cue2 = cue as TimedCue
                            // An explicit date takes precedence over seconds; a cue with no date
                            // and seconds = 5 gets a position of 5000 ms.
                            if (cue2.date != null) {
                                delay = cue2.date!!.time - scheduler.startTime
                            } else {
                                delay = cue2.seconds.toLong() * 1000L
                            }
                            val tag = cue2.data
                            val normalizedPosition = cue2.fraction
                            val second = cue2.seconds
                            val m = TimeMarker(second)
                            if (second < 1) {
                                timeline.insertMarker(m)
                            } else {
                                timeline.markers.add(m)
                            }
                        } else {
                            // Cues of other types get a position from seconds but add no timeline
                            // marker.
                            delay = cue.seconds.toLong() * 1000L
                        }

                        val tasks = scheduler.messages
                        val holder = (scheduler.playerHolder)!!
                        // Disabling delete-after-delivery keeps the message registered with the
                        // player, so it can be delivered again if playback returns to that
                        // position.
                        val builder = holder.player.createMessage(scheduler)
                            .setPosition(delay)
                            .setDeleteAfterDelivery(false)
                        PlaybackEventHolder.instance
                        // Messages are delivered on the main looper, so the queue receives each
                        // cue payload on the main thread.
                        val looper = Looper.getMainLooper()
                        val task = builder.setLooper(looper)
                            .setPayload(cue)
                            .send()
                        // A handle to every sent message is kept in the queue's messages list.
                        tasks.add(task)
                    }
                }
            }

            5 -> {
                val bridge = target as PlaylistBridge
                val webView = argument as WebBridgeView
                // Makes the bridge callable from page scripts under this fixed interface name.
                webView.addJavascriptInterface(bridge, "SDKPlaylistItemCallbackController")
            }

            6 -> {
                val scriptRunner = target as ScriptRunner
                val view = scriptRunner.webView
                // The callback is null, so any value the script returns is discarded.
                view.evaluateJavascript(argument as String, null)
            }

            7 -> {
                val initializationHandler = (target as InitializationHandler)
                val bridgeView = argument as WebBridgeView
                bridgeView.addJavascriptInterface(
                    initializationHandler,
                    "InitializationHandler"
                )
            }

            8 -> {
                val handler = (target as WebResultHandler)
                val bridgeView = argument as WebBridgeView
                bridgeView.addJavascriptInterface(handler, "WebResultHandler")
            }

            // The JSON is parsed again for each listener, and every listener must be a ControlBar.
            9 -> {
                for (listener in (target as WebResultHandler).listeners) {
                    val json = argument as String?
                    var cues: ArrayList<SubtitleCue?>? = null
                    // A null argument leaves cues null, and the `?: continue` below then skips
                    // this listener without updating its cues.
                    if (json != null) {
                        try {
                            // If the text is not a JSON array, the outer catch leaves cues null
                            // and the listener is skipped; a single bad element is caught by the
                            // inner catch and only that element is dropped.
                            val array = JSONArray(json)
                            val array2 = array
                            if (array2 != null) {
                                cues = ArrayList<SubtitleCue?>()
                                for (i in 0..<array2.length()) {
                                    try {
                                        val json1 = array2.getJSONObject(i)
                                        cues.add(
                                            if (json1 == null) null else {
                                                // A missing begin becomes an empty string, while
                                                // missing text and cueType stay null.
                                                val begin = json1.optString("begin")
                                                // The end value is passed on when present
                                                val end = if (json1.has("end")) {
                                                    json1.optString("end")
                                                } else null
                                                SubtitleCue(
                                                    begin,
                                                    end,
                                                    json1.optString("text", null),
                                                    json1.optString("cueType", null)
                                                )
                                            }
                                        )
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    val controlBar = listener as ControlBar
                    // A null progress counts as zero seconds, so every percentage cue then maps to
                    // 0.0.
                    val progress = controlBar.progress.value as Double?
                    val seconds = progress ?: 0.0

                    val liveData = controlBar.cues
                    val newItems = ArrayList<SubtitleCue?>(cues ?: continue)
                    var i = 0
                    // Rewrites percentage times into seconds from the progress value; for example,
                    // begin "50%" with seconds = 120 gives 50 × 120 / 100 = 60.0, which is stored
                    // as "60.0".
                    while (i < newItems.size) {
                        val old = newItems[i]!!
                        // Only cues whose begin contains "%" are converted; such a cue keeps a
                        // plain end unchanged, and a cue with a plain begin is left as is even if
                        // its end holds a percentage.
                        if (!old.begin.contains("%")) {
                            i++
                            continue
                        }

                        val begin = (old.begin.replace("%", "")
                            .toDouble() * seconds) / 100
                        var end: String? = old.end
                        if (end != null && end.contains("%")) {
                            end = ((end.replace("%", "").toDouble() * seconds) / 100).toString()
                        }
                        val cue = SubtitleCue(
                            begin.toString(),
                            end,
                            old.text,
                            old.cueType
                        )
                        newItems[i] = cue
                        ++i
                    }
                    // The whole converted list replaces the control bar's cue value in one
                    // assignment.
                    liveData.value = newItems
                }
            }

            // Stores a single result and hands it to the waiting callback; a second call finds the
            // value already set and throws.
            10 -> {
                val value = argument as ResultValue

                val provider = target as ResultProvider

                if (provider.value !== ResultProvider.UNSET) {
                    throw IllegalStateException("provide() can be called only once.")
                }

                val consumer: ResultCallback?

                synchronized(provider) {
                    consumer = provider.callback
                    provider.callback = null

                    provider.value = value
                }

                // A callback must be registered before this runs, because a null consumer throws
                // here.
                consumer!!.deliver(value)
            }

            // Until the collected list exists, raw values are buffered in pending; after that,
            // each value is unwrapped with get() and appended directly.
            11 -> {
                val value = argument as ResultValue
                val collector = target as ResultCollector

                synchronized(collector) {
                    if (collector.collected == null) {
                        collector.pending.add(value)
                    } else {
                        collector.collected!!.add(value.get())
                    }
                }
            }

            12 -> {
                val task = target as ThreadTask
                // The priority and policy apply to the current thread and are not restored after
                // the task finishes.
                android.os.Process.setThreadPriority(task.priority)

                val policy = task.policy
                // With a null policy, the thread keeps whatever StrictMode policy it already had.
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }

                (argument as Runnable).run()
            }

            // The callable's result or any Exception it throws is routed to the future taken from
            // the dispatcher's target; non-Exception throwables propagate.
            13 -> {
                val callable = target as Callable<*>
                val sink: FutureSink = (argument as Dispatcher).target as TaskFuture
                try {
                    sink.setResult(callable.call())
                } catch (e: Exception) {
                    sink.setException(e)
                }
            }

            14 -> {
                // The image output's frame is shown in the player view's image view.
                val playerView = target as PlayerView
                // If the layout has no such image view, the safe call skips setting the bitmap.
                playerView.findViewById<ImageView>(androidx.media3.ui.R.id.exo_image)?.setImageBitmap(argument as Bitmap)
            }

            15 -> {
                val bridge = target as JavascriptBridge
                val webView = argument as WebBridgeView
                // The interface name comes from the bridge itself rather than from a fixed string.
                webView.addJavascriptInterface(bridge, bridge.interfaceName)
            }

            16 -> {
                val configHolder = target as ConfigHolder
                // A null argument is stored as is.
                configHolder.config.value = argument as String?
            }

            17 -> {
                val block = argument as String?
                (target as EventSink).emit(
                    block,
                    false
                )
            }

            18 -> {
                val config = argument as PlayerConfig
                val controlsLayout = target as ControlsLayout
                controlsLayout.setupControls(config)
            }

            19 -> {
                // Every pending graph callback is completed with its paired response before any
                // token refresh is applied.
                val handlers = target as ArrayList<Pair<GraphCallback, GraphResponse>>

                val state = argument as GraphRequests
                for (pair in handlers) {
                    pair.first.onCompleted(pair.second)
                }

                // Each pending refresh carries the token being refreshed, the refresh result, and
                // the permission lists gathered for it.
                for (pending in state.pendingRefreshes) {
                    val accessToken = pending.token
                    val result = pending.result
                    val permissionsCallSucceeded = pending.permissionsCallSucceeded
                    val newPermissions = pending.newPermissions
                    val newDeclined = pending.newDeclined
                    val newExpired = pending.newExpired
                    val tokenManager = pending.manager
                    val isRefreshing = tokenManager.isRefreshing
                    // The manager's refreshing flag is cleared in finally, whichever branch is
                    // taken or if one throws.
                    try {
                        val tokenStore = AccessTokenManager.getInstance()
                        if (tokenStore.currentAccessToken != null) {
                            val currentAccessToken = tokenStore.currentAccessToken
                            // A refresh is applied only when a current token exists and belongs to
                            // the same user as the token that was refreshed.
                            if (currentAccessToken?.userId == accessToken.userId) {
                                // A new token is built only if the permissions call succeeded, a
                                // new token string arrived, or an absolute expiration was
                                // returned.
                                if (permissionsCallSucceeded.get() || result.token != null || result.dataAccessTokenExpirationTime != 0) {
                                    var expires = accessToken.expires
                                    // An absolute expiration in epoch seconds wins; otherwise a
                                    // relative value counts from now, so dataAccessExpires = 3600
                                    // expires 3,600,000 ms after the current time; with neither,
                                    // the old expiry stays.
                                    if (result.dataAccessTokenExpirationTime != 0) {
                                        expires =
                                            Date(result.dataAccessTokenExpirationTime * 1000L)
                                    } else if (result.dataAccessExpires != 0) {
                                        expires =
                                            Date(Date().time + result.dataAccessExpires * 1000L)
                                    }
                                    val token =
                                        result.token ?: accessToken.token
                                    val applicationId = accessToken.applicationId
                                    val userId = accessToken.userId
                                    // All three permission lists come from the permissions call
                                    // only when it succeeded; otherwise the old token's lists are
                                    // kept.
                                    val permissions =
                                        if (permissionsCallSucceeded.get()) newPermissions else accessToken.permissions
                                    val declinedPermissions =
                                        if (permissionsCallSucceeded.get()) newDeclined else accessToken.declinedPermissions
                                    val expiredPermissions =
                                        if (permissionsCallSucceeded.get()) newExpired else accessToken.expiredPermissions
                                    val accessTokenSource = accessToken.source
                                    val lastRefresh = Date()
                                    // The data access expiration is converted from seconds to a
                                    // Date when present; otherwise the old value is kept.
                                    val dataAccessExpirationTime =
                                        result.dataAccessExpiration?.let { Date(it * 1000L) }
                                            ?: accessToken.dataAccessExpirationTime
                                    val tokenItem = result.graphDomain ?: accessToken.graphDomain
                                    val refreshed = AccessToken(
                                        token,
                                        applicationId,
                                        userId,
                                        permissions,
                                        declinedPermissions,
                                        expiredPermissions,
                                        accessTokenSource,
                                        expires,
                                        lastRefresh,
                                        dataAccessExpirationTime, tokenItem
                                    )
                                    // Installing the rebuilt token replaces the current token held
                                    // by the manager.
                                    tokenStore.currentAccessToken = refreshed
                                }
                            }
                        }
                    } finally {
                        isRefreshing.set(false)
                    }
                }
            }

            // Queues one app event under its key, then either flushes at once or schedules a
            // delayed flush.
            20 -> {
                val accessTokenAppIdPair = target as AppIdKey
                val event = argument as AppEvent
                // This action is skipped entirely once the error tracker has flagged
                // AppEventQueue.
                if (WeakErrorTracker.isTracked(AppEventQueue::class.java)) {
                    return
                }

                try {
                    synchronized(AppEventQueue.sessionQueues) {
                        val eventCount = AppEventQueue.sessionQueues[accessTokenAppIdPair]
                        // An event whose key has no session queue is dropped.
                        if (eventCount != null) {
                            eventCount.add(event)
                        }
                    }

                    // Unless flushing is explicit-only, a size above 100 triggers an immediate
                    // flush; otherwise a single flush is scheduled 15 seconds out, and no further
                    // one is scheduled while flushFuture is non-null.
                    if (AppEventsLogger.getFlushBehavior() != FlushBehavior.EXPLICIT_ONLY
                        && AppEventQueue.sessionQueues.size() > 100
                    ) {
                        AppEventQueue.flush(FlushReason.EVENT_THRESHOLD)
                    } else if (AppEventQueue.flushFuture == null) {
                        AppEventQueue.flushFuture =
                            AppEventQueue.scheduler.schedule(
                                AppEventQueue.flushRunnable,
                                15,
                                TimeUnit.SECONDS
                            )
                    }
                } catch (t: Throwable) {
                    WeakErrorTracker.reportError(AppEventQueue::class.java, t)
                }
            }

            21 -> {
                val accessTokenAppIdPair = target as AppIdKey
                val queue = argument as SessionEventQueue
                if (WeakErrorTracker.isTracked(AppEventQueue::class.java)) {
                    return
                }

                try {
                    // Persists the session queue for this key, subject to the same tracker check
                    // and error reporting as kind 20.
                    EventPersister.persist(accessTokenAppIdPair, queue)
                } catch (t: Throwable) {
                    WeakErrorTracker.reportError(AppEventQueue::class.java, t)
                }
            }

            // Detects which SDK kit classes are on the classpath and logs an initialize event only
            // when that set changes.
            22 -> {
                val context = target as Context
                val accessor = argument as KitLoader
                val parameters = Bundle()
                var i = 0
                var bitmask = 0

                // Both arrays must stay the same length and in the same order, because index i
                // pairs a class with its event name and with bit i of the mask.
                val kitClasses = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val kitEvents = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )

                while (i < kitClasses.size) {
                    val kitClazz = kitClasses[i]
                    val kitEvent = kitEvents[i]
                    try {
                        // If the class loads, the event flag is set and bit i is raised; for
                        // example, finding only the first two classes gives bitmask 0b11 = 3.
                        Class.forName(kitClazz)
                        parameters.putInt(kitEvent, 1)
                        bitmask = bitmask or (1 shl i)
                    } catch (ignored: ClassNotFoundException) {
                        // Kit is not part of this build
                    }
                    i = i + 1
                }

                val sharedPrefs = context.getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences",
                    Context.MODE_PRIVATE
                )
                // The stored mask defaults to 0, so a build where no kit classes are found never
                // logs the event, and an unchanged mask logs nothing on later runs.
                val previousBitmask = sharedPrefs.getInt("kitsBitmask", 0)
                if (previousBitmask != bitmask) {
                    // The new mask is written with apply, which saves asynchronously, before the
                    // event is logged.
                    sharedPrefs.edit().putInt("kitsBitmask", bitmask).apply()
                    accessor.logEventImplicitly(
                        "fb_sdk_initialize",
                        parameters
                    )
                }
            }

            // Attaches the watcher only when the view is an EditText; other views are ignored, and
            // the tracker check and error reporting match the app event branches.
            23 -> {
                val view = target as View
                val editTextWatcher = argument as EditTextWatcher
                if (WeakErrorTracker.isTracked(EditTextWatcher::class.java)) {
                    return
                }

                try {
                    if (view is EditText) {
                        editTextWatcher.watch(view)
                    }
                } catch (t: Throwable) {
                    WeakErrorTracker.reportError(EditTextWatcher::class.java, t)
                }
            }

            else -> {
                // Every unmatched kind, including negative values, submits a player update with
                // the control bar, which may be null, and the value 1.
                val config = argument as SettingsButtonPlugin
                config.updates.submit(
                    PlayerUpdateAction(
                        target as ControlBar?,
                        1
                    )
                )
            }
        }
    }
}
