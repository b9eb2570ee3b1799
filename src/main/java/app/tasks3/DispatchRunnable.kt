/*
 * Runs one of many unrelated deferred actions, chosen by the kind code given at construction, on a
 * target object and two arguments held as untyped fields. run() casts those fields to the types
 * that kind expects and performs only that branch, so a caller must pair each kind with matching
 * argument types or the first cast throws ClassCastException. The instance is built ahead of time
 * and run later on whatever thread or executor receives it. Several branches hand results back
 * through shared objects: a future completer, a response callback, a countdown latch with a
 * one-slot array, or a Tasks completion source.
 */
package app.tasks3

import callbacks.BottomActionCallback
import adtiming.AdTimer
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentEffectAccess
import androidx.media3.common.G_2
import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.PreloadAccess
import androidx.media3.exoplayer.source.preload.PreloadException
import androidx.work.impl.WorkDatabase
import app.core.ForwardingCallback
import androidx.work.impl.WorkManagerImpl as ProductDetailsParamsBuilder
import android.webkit.WebView as VideoHost
import app.network.UiDispatcher
import androidx.media3.common.util.Assertions as Checks
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.LoginHandlerAccess
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.ads.interactivemedia.v3.api.StreamRequest
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.EnhancedIntentService
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings
import com.bradano.R
import com.bradano.details.activities.DetailsActivity
import com.bradano.login.activities.SplashActivity
import com.bradano.models.home.DataHome
import com.bradano.models.profile.UserDetails
import components.ComponentInitializer
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings.StreamType
import androidx.room.util.query as rawQuery
import emoji.EmojiLoader
import emojifont.LoaderCallback
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoader as MetadataLoader
import com.facebook.FacebookException as FbException
import com.facebook.FacebookServiceException as FbServiceException
import androidx.emoji2.text.DefaultEmojiCompatConfig as FontConfigFactory
import androidx.emoji2.text.EmojiConfigAccess
import app.details.ArticleDetailsFragment
import app.details.VideoDetailFragment
import app.details.VideoDetailsFragment
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer as FutureCompleter
import futures.PendingResult
import app.details.listeners.AppHelpers
import imaads.AdEventForwarder
import app.tasks4.ImaController as ImaAdsController
import imaads.ImaAdsManagerHost
import imaads.ImaSessionHolder
import imaconfig.ImaSettingsJson
import ima.dai.DaiJavascriptBridge
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import androidx.work.Logger as LogManager
import helpers.PlayerHelper
import retrofit2.Response as ApiResponse
import netcall.CallbackCall
import retrofit2.Callback as ResponseCallback
import org.json.JSONException
import org.json.JSONObject
import playback.PlayerStateSource
import eventtypes.EventCategory
import eventtypes.PlaybackType
import eventtypes.SeverityLevel
import sheets.BottomSheetCallback
import app.ads.events.SkinConfig
import androidx.room.RoomSQLiteQuery as RoomSqlQuery
import android.view.SurfaceControl
import android.window.SurfaceSyncGroup
import com.google.firebase.messaging.i as TaskFactory
import androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback as AccessTokenStore
import tokens.SimpleAction
import app.util.AppUtils
import app.util.ArticleStyles
import videosurface.SurfaceSyncHelper
import webbridge.BridgeChromeClient
import web.WebBridgeView
import webview.WebViewListener
import androidx.work.impl.WorkManagerImpl as WorkManagerHandle
import workprocessor.WorkProcessor
import androidx.work.WorkerParameters
import androidx.work.impl.StartStopToken as WorkStartToken
import androidx.work.impl.model.generationalId
import workprocessor.WorkerRunner

/**
 * Runnable that performs one of several deferred actions, selected by [kind],
 * on the objects it was created with.
 */
class DispatchRunnable(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Runnable {
    /**
     * Secondary constructor that fixes kind at 7 for a cancel flag, a completer and a block. The
     * block is cast to Lambda here, so it must be a Kotlin lambda object or construction fails.
     */
    constructor(target: AtomicBoolean, first: FutureCompleter<Any?>, second: Function0<*>) : this(target, 7, first, second as Lambda<*>)

    /**
     * Dispatches on kind. Every value not matched from 0 to 25, negatives included, falls to the
     * player-state snapshot branch at the end.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Kind 0 binds the picture-in-picture handler of the player controller to this
                // activity and helper.
                val activity = first as DetailsActivity
                val scale = second as PlayerHelper
                (target as PlayerController).pictureInPictureHandler.bind(activity, scale)
            }
            1 -> {
                val fragment = target as ArticleDetailsFragment
                // Kinds 1 to 3 read the text from a shared Ref.ObjectRef when run, not when built,
                // so the last value assigned before run is used; a null element fails the String
                // cast.
                val textToSpeech = first as Ref.ObjectRef<*>
                val data = second as DataHome
                fragment.startSpeech(textToSpeech.element as String, data)
            }
            2 -> {
                val fragment = target as VideoDetailsFragment
                val textToSpeech = first as Ref.ObjectRef<*>
                val data = second as DataHome
                fragment.startSpeech(textToSpeech.element as String, data)
            }
            3 -> {
                val fragment = target as VideoDetailFragment
                val textToSpeech = first as Ref.ObjectRef<*>
                val data = second as DataHome
                fragment.speakArticle(textToSpeech.element as String, data)
            }
            4 -> {
                // Kind 4 builds a chrome client from the player API in the skin config and the
                // given listener, then installs it on the bridge view.
                val config = first as G_2
                val listener = second as WebViewListener
                val playerApi = (config.c as SkinConfig).playerApi
                val chromeClient = BridgeChromeClient(playerApi, listener)
                (target as WebBridgeView).setWebChromeClient(chromeClient)
            }
            5 -> {
                // Kind 5 handles a response code and message: it logs them and forces a local
                // logout only when the code matches the literal below, the user is logged in and
                // the saved user has a non-empty id.
                val msg = second as String
                val code = first as String
                val uiWeakRefObj = target as UiDispatcher
                val activity = uiWeakRefObj.contexts
                val token = AppUtils.getDeviceToken(activity)
                Log.d("RetrofitResponse", "AuthCode: $code" + "\nMsg: " + msg + "\nDeviceToken: " + token)
                if (code.equals("101010", ignoreCase = true) && AppUtils.isLoggedIn()) {
                    AppUtils.getUserDetails()
                    if (!TextUtils.isEmpty(AppUtils.getUserDetails().id)) {
                        val defaultSignInOptions = GoogleSignInOptions.DEFAULT_SIGN_IN
                        val builder = GoogleSignInOptions.Builder(defaultSignInOptions)
                        val stringResourceId = activity.getResources().getString(R.string.default_web_client_id)
                        val googleSignInOptions = builder.requestIdToken(stringResourceId).requestEmail().build()
                        val signInClient = GoogleSignIn.getClient(activity, googleSignInOptions)
                        // The sign-out listener is bound to the activity, and the steps below run
                        // without waiting for sign-out to finish.
                        signInClient.signOut().addOnCompleteListener(activity, TaskFactory(6))
                        // Clears trending searches, stores a blank user and the logged-out flag,
                        // reloads config and overwrites the stored JWT, in that order.
                        AppUtils.clearTrendingSearches()
                        AppUtils.saveTrendingSearches(ArrayList())
                        val newUser = UserDetails()
                        AppUtils.saveUserDetails(newUser)
                        AppUtils.setLoggedIn(false)
                        AppUtils.prefetchConfig(activity)
                        AppUtils.saveJwt(ArticleStyles.emptyValue)
                        // The duration argument 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(activity, AppUtils.getLabel(activity, "logout_other_device"), 0).show()
                        // The enabled flag picks between opening the login and sign-up flow in
                        // place and restarting at the splash screen. In the splash case the
                        // current activity is finished so the user cannot go back to it.
                        if (uiWeakRefObj.enabled) {
                            AppUtils.checkLoginAndSignUp(activity, true, false, false)
                        } else {
                            activity.startActivity(Intent(activity, SplashActivity::class.java))
                            activity.finish()
                        }
                    }
                }
            }
            6 -> {
                // Kind 6 completes the future with the block's result unless the flag is already
                // true, in which case the completer is left untouched. Catching Throwable sends
                // any failure, errors included, to the future instead of the running thread.
                val completer = first as FutureCompleter<Any?>
                val block = second as Function0<*>
                if (!(target as AtomicBoolean).get()) {
                    try {
                        completer.set(block.invoke())
                    } catch (e: Throwable) {
                        completer.setException(e)
                    }
                }
            }
            7 -> {
                // Kind 7 matches kind 6, but the block arrives typed as Lambda from the secondary
                // constructor and is invoked as a Function0.
                val completer = first as FutureCompleter<Any?>
                val block = second as Lambda<*>
                if (!(target as AtomicBoolean).get()) {
                    try {
                        completer.set((block as Function0<*>).invoke())
                    } catch (e: Throwable) {
                        completer.setException(e)
                    }
                }
            }
            8 -> {
                // Kind 8 finishes a worker run. get() blocks the running thread until the worker's
                // future is done.
                val processor = target as WorkProcessor
                val pendingResult = first as PendingResult
                val workerRunner = second as WorkerRunner
                // Defaults to true, so an interrupted wait or a failed future both report that the
                // work should be rescheduled.
                var reschedule = true
                try {
                    reschedule = pendingResult.future.get() as Boolean
                } catch (e: InterruptedException) {
                    // the result stays "reschedule" when it cannot be read
                } catch (e: ExecutionException) {
                    // the result stays "reschedule" when it cannot be read
                }
                // Removal and listener calls happen under the processor lock, so they do not
                // interleave with other changes to the runner map.
                synchronized(processor.lock) {
                    val workId = workerRunner.workSpec.generationalId()
                    val workSpecId = workId.workSpecId
                    // Identity check: the entry is removed only if it is still this runner. A
                    // newer runner stored under the same spec id stays registered.
                    if (processor.getWorkerRunner(workSpecId) === workerRunner) {
                        processor.removeWorkerRunner(workSpecId)
                    }
                    LogManager.get().debug(WorkProcessor.TAG, WorkProcessor::class.java.simpleName + " " + workSpecId + " executed; reschedule = " + reschedule)
                    // Each execution callback gets the generational id and the reschedule flag
                    // while the lock is still held.
                    for (listener in processor.executionCallbacks) {
                        listener.onExecuted(workId, reschedule)
                    }
                }
            }
            9 -> {
                // Kind 9 asks the work manager's processor to start work for the given start token
                // and runtime extras.
                val holder = target as ProductDetailsParamsBuilder
                holder.processor.startWork(first as WorkStartToken, second as WorkerParameters.RuntimeExtras)
            }
            10 -> {
                // Kind 10 exchanges the login code, then reports success with the bundle. If the
                // exchange throws, success is skipped and the handler completes with a null bundle
                // and the exception.
                val methodHandler = target as CustomTabLoginMethodHandler
                val request = first as LoginClient.Request
                val state = second as Bundle?
                try {
                    LoginHandlerAccess.processCodeExchange(methodHandler, request, state)
                    methodHandler.onComplete(request, state, null)
                } catch (e: FbException) {
                    methodHandler.onComplete(request, null, e)
                }
            }
            11 -> {
                // Kind 11 also exchanges the code first, and a success result is reported only if
                // that exchange returns normally.
                val methodHandler = target as NativeAppLoginMethodHandler
                val request = first as LoginClient.Request
                val state = second as Bundle?
                try {
                    LoginHandlerAccess.processCodeExchange(methodHandler, request, state)
                    LoginHandlerAccess.handleResultOk(methodHandler, request, state)
                } catch (e: FbServiceException) {
                    val requestError = e.requestError
                    LoginHandlerAccess.handleResultError(methodHandler, request, requestError.errorType, requestError.errorMessage, requestError.errorCode.toString())
                } catch (e: FbException) {
                    // Any other Facebook exception reports only its message, with no type or code.
                    LoginHandlerAccess.handleResultError(methodHandler, request, null, e.message, null)
                }
            }
            12 -> {
                // Kind 12 sets up an IMA ad session on the controller. IMA settings come from the
                // JSON in first when it is present and parses, otherwise a JSON error is printed
                // and defaults are used.
                val controller = target as ImaAdsController
                val factory = controller.imaSdkFactory
                val jsonString = first as String?
                var imaSdkSettings2: ImaSdkSettings? = null
                if (jsonString != null) {
                    try {
                        imaSdkSettings2 = androidx.leanback.transition.d_2.g(factory, ImaSettingsJson.fromJson(JSONObject(jsonString)))
                    } catch (e6: JSONException) {
                        e6.printStackTrace()
                    }
                }
                val ctx = controller.context
                // With no parsed settings, fresh settings take the device locale lowercased in
                // Locale.US, e.g. a locale printing as en_US becomes "en_us".
                val imaSdkSettings = if (imaSdkSettings2 == null) {
                    val imaSdkSettings3 = factory.createImaSdkSettings()
                    val locale = ctx.getResources().getConfiguration().locale
                    val lowerCase = locale.toString().lowercase(Locale.US)
                    imaSdkSettings3.setLanguage(lowerCase)
                    imaSdkSettings3
                } else {
                    imaSdkSettings2
                }
                controller.imaSdkSettings = imaSdkSettings
                // The ad list starts empty and is passed to the manager host below.
                val adList = ArrayList<Any>()
                val playerConfig = controller.playerConfig
                val adConfig = playerConfig.configBuilder.advertisingConfig
                val adTimer = AdTimer()
                val lifecycleDispatcher = controller.lifecycleDispatcher
                val eventForwarder = AdEventForwarder(lifecycleDispatcher, controller.playbackController, controller.eventBus, playerConfig, controller.playbackTracker, adTimer)
                // Parsed settings may carry no language, so a null or empty one is filled from the
                // device locale in the same way.
                if (imaSdkSettings.getLanguage() == null || imaSdkSettings.getLanguage().isEmpty()) {
                    val locale2 = ctx.getResources().getConfiguration().locale
                    val lowerCase2 = locale2.toString().lowercase(Locale.US)
                    imaSdkSettings.setLanguage(lowerCase2)
                }
                val adsPolicy = controller.adsPolicy
                // The session holder is a process-wide singleton created on the first run only.
                // Later runs reuse it and ignore the id passed in second.
                if (ImaSessionHolder.instance == null) {
                    val sheetCallback = BottomSheetCallback(0)
                    ImaSessionHolder.instance = ImaSessionHolder(lifecycleDispatcher, controller.handler, sheetCallback, second as String?)
                }
                val sessionHolder = ImaSessionHolder.instance
                // The manager host and the event forwarder are both stored on the controller and
                // share the one forwarder built above.
                controller.adsManagerHost = ImaAdsManagerHost(controller, controller.imaSdkFactory, controller.adPlayer, controller.adViewProvider, eventForwarder, controller.eventBus, playerConfig, controller.stateProvider, controller.playerApi, sessionHolder, controller.adContainer, ctx, imaSdkSettings, adList, adsPolicy, lifecycleDispatcher, controller.adEventHandler)
                controller.adEventForwarder = eventForwarder
            }
            13 -> {
                // Kind 13 loads or tears down a DAI stream from the settings JSON in first. A
                // parse failure prints the error and gives null settings, which leads to the
                // teardown branch.
                val json = first as String
                val bridge = target as DaiJavascriptBridge
                val daiSettings: ImaDaiSettings? = try {
                    BottomSheetCallback.parseDaiSettings(JSONObject(json))
                } catch (e4: JSONException) {
                    e4.printStackTrace()
                    null
                }
                // With no ads controller on the bridge the branch ends here, before any listener
                // or loader change.
                val adsControl = bridge.adsController ?: return
                adsControl.sdkSettings = bridge.sdkSettings
                // The loader is initialised and the playlist, first-frame and time listeners are
                // registered before the settings are checked. The teardown branch removes these
                // listeners again.
                adsControl.initAdsLoader()
                val playlistItem = EventCategory.PLAYLIST_ITEM
                adsControl.playlistEvents.addListener(playlistItem, adsControl)
                val firstFrame = SeverityLevel.FIRST_FRAME
                adsControl.firstFrameEvents.addListener(firstFrame, adsControl)
                val time = PlaybackType.TIME
                adsControl.timeEvents.addListener(time, adsControl)
                if (daiSettings != null) {
                    // Signals that the current content is complete before a new stream is
                    // requested.
                    bridge.adsController.adsLoader?.contentComplete()
                    val refObj1 = bridge.adsController
                    val pluginBridge = BottomActionCallback(bridge, 6)
                    val adsMgr = refObj1.streamManager
                    // Any earlier stream manager is destroyed and cleared so only the new
                    // request's manager remains.
                    if (adsMgr != null) {
                        adsMgr.destroy()
                        refObj1.streamManager = null
                    }
                    val adsLoader = refObj1.adsLoader
                    // Removing each listener before adding it keeps a single registration when
                    // this branch runs more than once.
                    adsLoader.removeAdErrorListener(refObj1)
                    refObj1.adsLoader.removeAdsLoadedListener(refObj1)
                    refObj1.adsLoader.addAdErrorListener(refObj1)
                    refObj1.adsLoader.addAdsLoadedListener(refObj1)
                    val apiKey = daiSettings.apiKey
                    val assetKey = daiSettings.assetKey
                    val sdkFactory = refObj1.sdkFactory
                    var adsStream: StreamRequest? = null
                    // An asset key selects a live stream request. Without one, a VOD request needs
                    // both a content source id and a video id. Otherwise adsStream stays null and
                    // requestStream fails on it.
                    if (assetKey != null) {
                        adsStream = sdkFactory.createLiveStreamRequest(assetKey, apiKey)
                    } else {
                        val contentSourceId = daiSettings.cmsId
                        if (contentSourceId != null) {
                            val videoId = daiSettings.videoId
                            if (videoId != null) {
                                adsStream = sdkFactory.createVodStreamRequest(contentSourceId, videoId, apiKey)
                            }
                        }
                    }
                    if (adsStream != null) {
                        // Only DASH selects the DASH format. Any other stream type, null included,
                        // gives HLS.
                        if (daiSettings.streamType == StreamType.DASH) {
                            adsStream.setFormat(StreamRequest.StreamFormat.DASH)
                        } else {
                            adsStream.setFormat(StreamRequest.StreamFormat.HLS)
                        }
                        val adsParams = daiSettings.adTagParameters
                        if (adsParams != null) {
                            adsStream.setAdTagParameters(adsParams)
                        }
                    }
                    adsLoader.requestStream(adsStream!!)
                    // The request id comes from second, and the same plugin bridge is shared by
                    // the controller and its video stream player.
                    refObj1.requestId = second as String?
                    refObj1.pluginBridge = pluginBridge
                    refObj1.videoStreamPlayer.pluginBridge = pluginBridge
                } else {
                    // No settings: marks no ad playing, ends content on the loader if there is
                    // one, and removes the loader and event listeners added above.
                    val adsCtl = bridge.adsController
                    adsCtl.adPlaying = false
                    val loader = adsCtl.adsLoader
                    if (loader != null) {
                        loader.contentComplete()
                        adsCtl.adsLoader.removeAdErrorListener(adsCtl)
                        adsCtl.adsLoader.removeAdsLoadedListener(adsCtl)
                    }
                    adsCtl.playlistEvents.removeListener(playlistItem, adsCtl)
                    adsCtl.firstFrameEvents.removeListener(firstFrame, adsCtl)
                    adsCtl.timeEvents.removeListener(time, adsCtl)
                }
            }
            14 -> {
                val hostObj = target as VideoHost
                // Kind 14 calls a JavaScript function in the WebView. Arguments are joined with
                // commas by toString and not quoted, so string arguments must already be
                // JavaScript literals. Example: name onEvent with 1 and 'x' gives
                // javascript:onEvent(1,'x').
                val jsEvtStr5 = first as String?
                val argsList = second as ArrayList<*>
                val joined = "javascript:$jsEvtStr5(" + argsList.joinToString(",") + ")"
                hostObj.loadUrl(joined)
            }
            15 -> {
                // Kind 15 ends the pending view transition of the child first and only then
                // completes the animation effect through the accessor.
                val parent = target as ViewGroup
                val child = first as View
                val sc = second!!
                parent.endViewTransition(child)
                // The effect classes are Kotlin-internal in androidx.fragment: FragmentEffectAccess.
                FragmentEffectAccess.completeAnimationEffect(sc)
            }
            16 -> {
                // Kind 16 takes the enter-transition callback from the fragment of first when the
                // effect is a pop, and from the fragment of target otherwise.
                val effect = second!!
                val inFragment = FragmentEffectAccess.operationFragment(target)
                val outFragment = FragmentEffectAccess.operationFragment(first!!)
                val transitionImpl = FragmentEffectAccess.platformImpl()
                if (FragmentEffectAccess.isPop(effect)) {
                    FragmentEffectAccess.getEnterTransitionCallback(outFragment)
                } else {
                    FragmentEffectAccess.getEnterTransitionCallback(inFragment)
                }
            }
            17 -> {
                // Kind 17 passes the new input format, with its reuse evaluation when one exists,
                // to the audio event dispatcher.
                val decoderReuseEvaluation = second as DecoderReuseEvaluation?
                (target as AudioRendererEventListener.EventDispatcher).inputFormatChanged(first as Format, decoderReuseEvaluation)
            }
            18 -> {
                // Kind 18 reports the DRM error to the listener with the dispatcher's window index
                // and media period id.
                val err = second as Exception
                val dispatcher = target as DrmSessionEventListener.EventDispatcher
                (first as DrmSessionEventListener).onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, err)
            }
            19 -> {
                // Kind 19 reports a preload error for the new media source to the preload manager.
                val newMediaSource = second as MediaSource
                PreloadAccess.onPreloadError(target as BasePreloadManager<*, *>, first as PreloadException, newMediaSource)
            }
            20 -> {
                // Kind 20 looks up the ids of work specs linked to the name in first whose state
                // is outside the listed set, then passes each id with the handle in second to a
                // helper.
                val database = target as WorkDatabase
                val query = RoomSqlQuery.acquire("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)", 1)
                query.bindString(1, first as String)
                // Room requires that this thread is not inside a suspending transaction before
                // this blocking query runs.
                database.assertNotSuspendingTransaction()
                val cursor: Cursor = rawQuery(database, query, false, null)
                // All ids are copied out before the cursor closes, into a list sized by the row
                // count. The finally block closes the cursor and returns the query to Room's pool
                // even if reading fails.
                val ids = try {
                    val count = cursor.getCount()
                    val list = ArrayList<String>(count)
                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(0))
                    }
                    list
                } finally {
                    cursor.close()
                    query.release()
                }
                for (id in ids) {
                    androidx.media3.common.audio.c_2.c(second as WorkManagerHandle, id)
                }
            }
            21 -> {
                // Kind 21 handles the intent, then completes the task in a finally block so
                // waiters are released even when handling throws; that exception still propagates.
                val intent2 = first as Intent
                val taskSrc = second as TaskCompletionSource<Void?>
                val msgService = target as EnhancedIntentService
                try {
                    msgService.handleIntent(intent2)
                } finally {
                    taskSrc.setResult(null)
                }
            }
            22 -> {
                // Kind 22 checks cancellation at delivery time. A call canceled after its response
                // arrived reports an IOException("Canceled") in place of the response.
                val reqCall = (target as ForwardingCallback).call as CallbackCall<Any?>
                val canceled = reqCall.delegate.isCanceled()
                val callback = first as ResponseCallback<Any?>
                if (canceled) {
                    callback.onFailure(reqCall, IOException("Canceled"))
                } else {
                    callback.onResponse(reqCall, second as ApiResponse<Any?>)
                }
            }
            23 -> {
                // Kind 23 passes the throwable in second to the callback as a failure of the
                // forwarded call.
                val reqCall = (target as ForwardingCallback).call as CallbackCall<Any?>
                (first as ResponseCallback<Any?>).onFailure(reqCall, second as Throwable)
            }
            24 -> {
                // Kind 24 loads emoji metadata with the default font config on the given executor.
                val emojiLoader = target as EmojiLoader
                val loaderCallback = first as AccessTokenStore
                val exeSvc = second as ThreadPoolExecutor
                try {
                    val fontConfig = FontConfigFactory.create(emojiLoader.context)
                    // No config means no font provider. The throw lands in the catch below, which
                    // reports failure and shuts the executor down.
                    if (fontConfig == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    fontConfig.setLoadingExecutor(exeSvc)
                    (EmojiConfigAccess.getMetadataRepoLoader(fontConfig) as MetadataLoader).load(LoaderCallback(loaderCallback, exeSvc))
                } catch (e: Throwable) {
                    loaderCallback.onFailed(e)
                    exeSvc.shutdown()
                }
            }
            25 -> {
                // Kind 25 does nothing, not even running the runnable in second, when the surface
                // view has no root surface control.
                val syncHelper = target as SurfaceSyncHelper
                val holdRoot = (first as SurfaceView).getRootSurfaceControl()
                if (holdRoot != null) {
                    val syncGroup = SurfaceSyncGroup("exo-sync-b-334901521")
                    syncHelper.syncGroup = syncGroup
                    // checkState throws if the root cannot be added to the sync group.
                    Checks.checkState(syncGroup.add(holdRoot, SimpleAction(13)))
                    (second as Runnable).run()
                    holdRoot.applyTransactionOnDraw(SurfaceControl.Transaction())
                }
            }
            else -> {
                // Default branch: snapshots buffer percent, position, current time and duration as
                // JSON for a thread waiting on the latch.
                val api = (first as ComponentInitializer).player as PlayerStateSource
                val data = JSONObject()
                try {
                    data.put("bufferPercent", api.getBufferPercent())
                    data.put("position", api.getPosition())
                    data.put("currentTime", api.getCurrentTime())
                    data.put("duration", api.getDuration())
                } catch (excep: JSONException) {
                    excep.printStackTrace()
                }
                val json = data.toString()
                (target as Array<String?>)[0] = json
                (second as CountDownLatch).countDown()
            }
        }
    }
}
