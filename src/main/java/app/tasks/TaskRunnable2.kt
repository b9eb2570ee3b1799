/*
 * Runs one of many unrelated deferred jobs, chosen by the integer kind given at construction,
 * against the object passed as target. Each branch casts target to the type its kind expects, so
 * pairing a kind with the wrong target fails with a ClassCastException when the job runs, not when
 * it is built. The jobs cover UI refreshes, web view setup, player container assembly, activity
 * recreation, lifecycle and side sheet updates, and preference writes. Any kind outside 0 to 28
 * treats target as a PendingRunnable. Besides its two fields the object holds no state, so the
 * same instance can be posted again to repeat its job.
 */
package app.tasks

import analytics.BottomSheetCallback
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.location.Geocoder
import android.os.Build
import android.support.v4.media.session.q
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.WebViewClient
import androidx.lifecycle.Q_2
import androidx.lifecycle.Lifecycle.Event as n_2
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.source.preload.PreloadAccess
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.common.util.NetworkTypeObserver.Listener as c_2
import androidx.media3.exoplayer.upstream.experimental.ExperimentalBandwidthMeter
import app.crash.tracking.WeakErrorTracker
import app.details.listeners.AppHelpers
import app.details.listeners.TypedWebChromeClient
import app.dispatch.DispatchTask
import app.podcast.PodcastPlayerManager
import app.podcast2.PodcastNotificationManager
import app.tasks3.PlayerController
import app.ui.BrowserWebViewClient
import app.util.AppUtils
import app.util.ArticleStyles
import assets.PlayerHelper
import com.google.android.material.sidesheet.SideSheetAccess
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.C_2
import com.jwplayer.ui.views.CenterControlsView
import com.bradano.details.activities.WebStoriesActivity
import com.bradano.home.activities.BookMarkFromServerActivity
import com.bradano.home.activities.CommonWebActivity
import com.bradano.home.activities.MainActivity
import com.bradano.subscription.activities.PaymentDetailsActivity
import compat.ActivityRecreator
import compat.RecreateLifecycleCallbacks
import app.dispatch2.DeviceSettings as AnalyticsConfig
import crypto.ByteCodec
import deferred.PendingRunnable
import events.EventDispatcher
import events.EventListener
import app.details.MoreDetailsFragment
import app.details.VideoDetailsFragment
import com.facebook.appevents.internal.AppEventUtility as ViewHierarchy
import kotlinx.coroutines.Job as PremiumIconBaseBinding
import modules.ModuleIndicator
import network.ArticleListener
import paging.DefaultSpanLookup
import com.facebook.internal.FeatureManager as PaginationSpanLookup
import paging.SpanUpdater
import playback.ControlsState
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils as SensitiveDataUtils
import sheet.SettlingTracker
import app.language.update.AppStateStore
import suggested.ClickListenerAttacher
import suggested.ViewHierarchyHelper
import suggested.ViewObserver
import textfield.InputController
import textfield.InputField
import web.WebBridgeView
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet

class TaskRunnable2(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val binding = target as BaseDataBinding
                // Work is skipped once the tracker reports this class as tracked, and any
                // Throwable from process goes to the tracker instead of escaping to the thread
                // running this job.
                if (WeakErrorTracker.isTracked(BaseDataBinding::class.java)) return
                try {
                    binding.process()
                } catch (t: Throwable) {
                    WeakErrorTracker.reportError(BaseDataBinding::class.java, t)
                }
            }

            1 -> {
                val view = target as CenterControlsView
                // Only the ERROR and DISCONNECTED states hide c0. In every other state its
                // visibility is left as it is, so this branch never makes it visible.
                if (view.k0 == ControlsState.ERROR || view.k0 == ControlsState.DISCONNECTED) {
                    view.c0.visibility = View.GONE
                }
            }

            2 -> {
                val outer = target as ArticleListener
                // The listener is held weakly. Once it has been collected, the job returns without
                // querying the network type.
                val listener = outer.listenerRef.get() as c_2? ?: return
                val observer = outer.networkObserver
                val bytesSent = observer.getNetworkType()
                // The listener is the bandwidth meter's own (DefaultBandwidthMeter or
                // ExperimentalBandwidthMeter); it takes the current network type.
                listener.onNetworkTypeChanged(bytesSent)
            }

            3 -> {
                val activity = target as Activity
                if (activity.isFinishing) return
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 28) {
                    activity.recreate()
                    return
                }
                // Below API 28 at least one reflected stop method must exist, and on 26 and 27 the
                // relaunch method must exist too. Otherwise the plain recreate just below is used.
                val isO = sdk == 26 || sdk == 27
                val relaunchMethod = ActivityRecreator.relaunchMethod
                if (isO && relaunchMethod == null ||
                    ActivityRecreator.performStopLegacyMethod == null && ActivityRecreator.performStopMethod == null
                ) {
                    activity.recreate()
                    return
                }

                // On API 26/27 the activity is relaunched through the hidden relaunch method;
                // any failure falls back to a plain recreate
                try {
                    // Token and main thread are read by reflection from the activity. If either is
                    // null, the branch falls through to the plain recreate at the end.
                    val token = ActivityRecreator.tokenField.get(activity)
                    val mainThread = ActivityRecreator.mainThreadField.get(activity)
                    if (token != null && mainThread != null) {
                        val appCtx = activity.application
                        val cb = RecreateLifecycleCallbacks(activity)
                        // The callbacks are registered before the relaunch, and the DispatchTask
                        // carrying the token is posted to the main handler, so it runs after this
                        // job returns rather than inside the relaunch.
                        appCtx.registerActivityLifecycleCallbacks(cb)
                        val handler = ActivityRecreator.mainHandler

                        handler.post(DispatchTask(cb, 3, token, false))
                        try {
                            // Outside API 26 and 27 the else branch recreates while the callbacks
                            // are still registered, so they still receive the follow-up posted in
                            // finally.
                            if (isO) {
                                relaunchMethod.invoke(
                                    mainThread,
                                    token,
                                    null,
                                    null,
                                    0,
                                    false,
                                    null,
                                    null,
                                    false,
                                    false
                                )
                            } else {
                                activity.recreate()
                            }
                        } finally {
                            // Posting from finally hands the callbacks and application to the
                            // second DispatchTask even when the relaunch throws.
                            handler.post(DispatchTask(appCtx, 4, cb, false))
                        }
                        return
                    }
                } catch (t: Throwable) {
                }
                // Reached after any Throwable from the reflective path or a null token or thread,
                // so no path ends without a recreate or relaunch unless the activity was
                // finishing.
                activity.recreate()
            }

            4 -> {
                val activity = target as PaymentDetailsActivity
                val pin = activity.pincodeEditText.text.toString()
                try {
                    // An empty pin code skips the lookup, leaves address null and clears the
                    // address fields.
                    val address = if (!TextUtils.isEmpty(pin)) {
                        val geocoder = Geocoder(activity, Locale.getDefault())
                        try {
                            // The Geocoder lookup is synchronous. At most one match is requested,
                            // and a null or empty result list yields null.
                            geocoder.getFromLocationName(pin, 1)?.getOrNull(0)
                        } catch (e: IOException) {
                            e.printStackTrace()
                            null
                        }
                    } else null

                    // Both locality and admin area must be present. A match missing either one
                    // clears the fields, exactly as no match does.
                    if (address != null &&
                        !TextUtils.isEmpty(address.locality) &&
                        !TextUtils.isEmpty(address.adminArea)
                    ) {
                        activity.cityEditText.setText(address.locality.toString())
                        activity.districtEditText.setText(address.adminArea.toString())
                        activity.setCityStateVisible(true)
                    } else {
                        activity.clearAddressFields()
                    }
                } catch (e: IOException) {
                    activity.clearAddressFields()
                }
            }

            5 -> {
                val observer = target as ViewObserver
                if (WeakErrorTracker.isTracked(ViewObserver::class.java)) return
                try {
                    // The activity is read from the weak reference twice, once for the root view
                    // and once for its class name. Both reads must be non-null before any view is
                    // wired.
                    val activityRef = observer.activityReference
                    try {
                        val decorView = ViewHierarchy.getRootView(activityRef.get() as Activity?)
                        val activity = activityRef.get() as Activity?
                        if (decorView != null && activity != null) {
                            val views = ViewHierarchyHelper.getClickableViews(decorView)
                            for (view in views) {
                                // Views flagged as sensitive user data are skipped before their
                                // text is even read.
                                if (SensitiveDataUtils.isSensitiveUserData(view)) continue
                                val text = ViewHierarchyHelper.getTextOf(view)
                                // Only text of 1 to 300 characters qualifies. A view with empty
                                // text or with 301 characters gets no listener.
                                if (text.length > 0 && text.length <= 300) {
                                    ClickListenerAttacher.attach(view, decorView, activity.localClassName)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                } catch (t: Throwable) {
                    // The inner catch swallows every Exception, so only Errors reach the tracker
                    // here.
                    WeakErrorTracker.reportError(ViewObserver::class.java, t)
                }
            }

            6 -> {
                val manager = target as PodcastPlayerManager
                val controller = manager.notificationController
                // With a controller already attached, the notification is built from the current
                // article. Each field comes from a fresh getCurrentArticle call and is null when
                // there is no article.
                if (controller != null) {
                    controller.showNotification(
                        AppUtils.stripHtml(manager.getCurrentArticle()?.article_title),
                        manager.getCurrentArticle()?.article_image,
                        manager.getCurrentArticle()?.article_id,
                        manager.getCurrentArticle()?.premium_content,
                        manager.getCurrentArticle()?.content_access,
                        manager.playerService
                    )
                    return
                }

                val context = manager.context
                // The shared manager is held through a WeakReference. When get() returns null
                // after collection, a new manager is created and stored.
                val reference = PodcastNotificationManager.instance
                var notificationController = reference?.get() as PodcastNotificationManager?
                if (notificationController == null) {
                    notificationController = PodcastNotificationManager(context)
                    PodcastNotificationManager.instance = WeakReference(notificationController)
                }
                // On this path the notification manager is only registered as a listener and
                // stored. No notification is shown until the job runs again with a controller
                // present.
                manager.addListener(notificationController)
                manager.notificationController = notificationController
            }

            7 -> {
                val session = target as q
                // session.b, session.c and session.d are cast to a Context, the bridge web view
                // and the analytics config. A mismatch fails at the cast.
                val context = session.b as Context

                var manifestStream: InputStream? = null
                val feedItems: List<String> = try {
                    // A missing or unreadable manifest leaves the list empty, so no player scripts
                    // are injected. The stream is closed in every case.
                    manifestStream = context.assets.open("jwplayer/manifest")
                    PlayerHelper.readLines(manifestStream)
                } catch (e: IOException) {
                    e.printStackTrace()
                    ArrayList()
                } finally {
                    PlayerHelper.closeQuietly(manifestStream)
                }

                val playerJsFilenames: MutableList<String> = ArrayList()
                for (item in feedItems) {
                    // Blank lines and lines starting with # are ignored.
                    if (!item.isEmpty() && !item.startsWith("#")) {
                        playerJsFilenames.add(item)
                    }
                }

                val fileNames: MutableList<String> = ArrayList()
                for (url in playerJsFilenames) {
                    // Keeps the text after the last slash, so a/b/jwplayer.js becomes jwplayer.js.
                    // An entry with no slash gives lastIndexOf -1, so start index 0 keeps it
                    // whole.
                    fileNames.add(url.substring(url.lastIndexOf("/") + 1))
                }

                val defaultSharedPreferences =
                    context.getSharedPreferences("jw-prefs", 0)
                var savedLicense = defaultSharedPreferences.getString("jw-license", "")
                // A missing or empty stored license is normalized to the empty string before
                // decoding.
                if (TextUtils.isEmpty(savedLicense)) {
                    savedLicense = ""
                }

                var htmlStream: InputStream? = null
                var html: String = try {
                    // If the template cannot be read, html is empty. Every later replace of the
                    // head close tag then finds nothing, and the web view gets empty content.
                    htmlStream = context.assets.open("jwplayer/jwplayer_container_debug.html")
                    PlayerHelper.readString(htmlStream)
                } catch (e: IOException) {
                    e.printStackTrace()
                    ""
                } finally {
                    PlayerHelper.closeQuietly(htmlStream)
                }

                // Only manifest files whose names appear in this list are injected. The IMA and
                // Chromecast scripts join the list only when their module classes are found.
                val knownScripts: MutableList<String?> = ArrayList()
                knownScripts.add("mobile_workarounds.js")
                knownScripts.add("jwplayer.js")
                knownScripts.add("jwplayer.core.js")
                knownScripts.add("vast.js")
                knownScripts.add("jwpsrv.js")
                knownScripts.add("html5_provider_mobile.js")
                knownScripts.add("native_provider_pool.js")
                knownScripts.add("native-playlistItem-callback.js")
                knownScripts.add("related-sdk.js")
                knownScripts.add("skippable-ad-vmap-extension.js")

                val c = ModuleIndicator.IMA
                // The presence flag caches only a positive result. While the class is absent, the
                // lookup repeats on every run.
                if (!c.isPresent) {
                    c.isPresent =
                        AppHelpers.isClassPresent("com.jwplayer.modules.ImaModuleIndicator")
                }
                if (c.isPresent) {
                    knownScripts.add("dai-plugin-sdk.js")
                    knownScripts.add("ima-plugin-sdk.js")
                }

                val c2 = ModuleIndicator.CHROMECAST
                if (!c2.isPresent) {
                    c2.isPresent =
                        AppHelpers.isClassPresent("com.jwplayer.modules.ChromecastModuleIndicator")
                }
                if (c2.isPresent) {
                    knownScripts.add("casting-provider-sdk.js")
                    knownScripts.add("casting-plugin-sdk.js")
                }

                for (filename in fileNames) {
                    // Each replace swaps every head close tag for a script tag followed by a new
                    // close tag. Scripts therefore land in manifest order, each after the previous
                    // one.
                    if (knownScripts.contains(filename)) {
                        html = html.replace(
                            "</head>",
                            "<script type=\"text/javascript\" src=\"$filename\"></script></head>"
                        )
                    }
                }

                val sb = StringBuilder("<script>jwplayer.key='")
                var originalString: String? = ""
                try {
                    // Flag 2 is Base64.NO_WRAP. Trailing NUL characters are removed from the
                    // decrypted text. Malformed Base64 throws IllegalArgumentException, which
                    // leaves the key text as the empty string it started with.
                    val keyBytes = ByteCodec.decrypt(Base64.decode(savedLicense, 2))
                    originalString = if (keyBytes != null) {
                        String(keyBytes, Charsets.UTF_8).replace("\u0000+\$".toRegex(), "")
                    } else {
                        null
                    }
                } catch (e: IllegalArgumentException) {
                }

                val textBytes = originalString!!.toByteArray(Charsets.UTF_8)
                val codecBytes = "48viMBoCGDnap1Qe".toByteArray(Charsets.UTF_8)
                var encoded: ByteArray? = textBytes
                // Empty key text skips the cipher, and the empty array is encoded as it is.
                if (textBytes.isNotEmpty()) {
                    // XXTEA encryption of the license text
                    var v = ByteCodec.toIntArray(textBytes)
                    val k = ByteCodec.toIntArray(ByteCodec.fixKey(codecBytes))
                    if (v.isNotEmpty()) {
                        // A single 32-bit word is padded with a zero word, because the mixing loop
                        // reads its neighbour at (p + 1) % n.
                        if (v.size <= 1) {
                            v = intArrayOf(v[0], 0)
                        }
                        val n = v.size
                        var z = v[n - 1]
                        // The round count falls as the block grows: n = 2 gives 52 / 2 + 6 = 32
                        // rounds, and n = 10 gives 5 + 6 = 11.
                        var rounds = 52 / n + 6
                        var sum = 0
                        while (rounds-- > 0) {
                            // sum changes by the same constant each round, with 32-bit wraparound.
                            // e takes bits 2 and 3 of sum and, XORed with the low two bits of p,
                            // picks one of the four key words.
                            sum -= 1640531527
                            val e = sum ushr 2 and 3
                            for (p in 0 until n) {
                                val y = v[(p + 1) % n]
                                // z holds the word just updated in this pass, and y the next word,
                                // wrapping from the last word back to the first.
                                z = v[p] + (((z ushr 5 xor (y shl 2)) + (y ushr 3 xor (z shl 4))) xor
                                        ((sum xor y) + (k[p and 3 xor e] xor z)))
                                v[p] = z
                            }
                        }
                    }
                    encoded = ByteCodec.toByteArray(v)
                }

                sb.append(if (encoded == null) null else Base64.encodeToString(encoded, 2))
                    .append("';</script></head>")
                // The key script goes after the player scripts, and the analytics values after the
                // key, because each insertion lands just before the current head close tag.
                html = html.replace("</head>", sb.toString())

                html = html.replace(
                    "</head>",
                    "<script>analyticsValues=" +
                            BottomSheetCallback.toAnalyticsJson(session.d as AnalyticsConfig).toString() +
                            ";</script></head>"
                )

                val webView = session.c as WebBridgeView
                // Loading under the asset base URL lets the relative script src values resolve
                // against it. about:blank is given as the history URL.
                webView.loadDataWithBaseURL(
                    "https://intercept.jw/assets/jwplayer/jwplayer_container_debug.html",
                    html,
                    "text/html",
                    "UTF-8",
                    "about:blank"
                )
            }

            8 -> {
                val controller = target as PlayerController
                // Passes null for both arguments of bind.
                controller.pictureInPictureHandler.bind(null, null)
            }

            9 -> {
                val activity = target as WebStoriesActivity
                val url = activity.url
                val binding = activity.binding
                // Settings are applied and cache and history cleared before loadUrl, so the first
                // load already uses them. This page disables zoom, uses a black background and a
                // client tied to the progress bar.
                binding.mWebView.settings.loadsImagesAutomatically = true
                binding.mWebView.settings.javaScriptEnabled = true
                binding.mWebView.settings.javaScriptCanOpenWindowsAutomatically = true
                binding.mWebView.clearCache(true)
                binding.mWebView.clearHistory()
                binding.mWebView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                binding.mWebView.settings.useWideViewPort = true
                binding.mWebView.settings.loadWithOverviewMode = true
                binding.mWebView.settings.setSupportZoom(false)
                binding.mWebView.settings.builtInZoomControls = false
                binding.mWebView.settings.displayZoomControls = false
                binding.mWebView.setBackgroundColor(android.graphics.Color.BLACK)
                val progressBar = binding.mProgress
                binding.mWebView.webViewClient = BrowserWebViewClient(activity, progressBar, false, null)
                binding.mWebView.webChromeClient = TypedWebChromeClient(activity, 0)
                binding.mWebView.loadUrl(url.toString())
            }

            10 -> SpanUpdater.runUpdate(target as SpanUpdater)
            11 -> {
                val lookup = target as DefaultSpanLookup
                // The enabled state for the lookup key is passed straight to the callback.
                val col = PaginationSpanLookup.isEnabled(lookup.key)
                lookup.callback.onCompleted(col)
            }

            12 -> {
                // requireActivity throws when the fragment is not attached, and the cast requires
                // the host to be MainActivity.
                val fragment = target as MoreDetailsFragment
                (fragment.requireActivity() as MainActivity).bottomMenuAdapter.notifyDataSetChanged()
            }

            13 -> {
                val fragment = target as VideoDetailsFragment
                // isTablet acts as a one-shot flag here. It is cleared before finishing, so a
                // second run does nothing.
                if (ArticleStyles.isTablet) {
                    ArticleStyles.isTablet = false
                    fragment.requireActivity().finish()
                }
            }

            14 -> {
                val tracker = target as SettlingTracker
                // Cleared first so the tracker can be posted again while settling continues.
                tracker.isPosted = false
                val sheet = tracker.behavior as SideSheetBehavior<*>
                val callback = SideSheetAccess.getViewDragHelper(sheet)
                // While the drag helper still reports movement, settling continues toward the
                // target state. Once it stops and the sheet is still in state 2, the target state
                // is set directly.
                if (callback != null && callback.continueSettling(true)) {
                    tracker.continueSettlingToState(tracker.targetState)
                } else if (sheet.state == 2) {
                    SideSheetAccess.setStateInternal(sheet, tracker.targetState)
                }
            }

            15 -> {
                val field = target as InputField
                field.animateIcon(true)
            }

            16 -> {
                val controller = target as InputController
                // The end icon's checked state and the stored flag both follow whether the
                // dropdown popup is showing at this moment.
                val isShowing = controller.autoCompleteView.isPopupShowing
                controller.setEndIconChecked(isShowing)
                controller.popupShowing = isShowing
            }

            // editText!! throws when the layout has no edit text.
            17 -> (target as TextInputLayout).editText!!.requestLayout()

            18 -> {
                val dispatcher = target as EventDispatcher
                // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners added or removed
                // inside onEvent do not disturb this loop. Each listener receives the same event.
                for (listener in dispatcher.listeners as CopyOnWriteArraySet<EventListener>) {
                    listener.onEvent(dispatcher.event)
                }
            }

            // A null target makes this a no-op. Otherwise the job is cancelled with no cause.
            19 -> (target as PremiumIconBaseBinding?)?.cancel(null)

            20 -> {
                val activity = target as BookMarkFromServerActivity
                val adapter = activity.adapter
                (adapter.items as MutableList<*>).clear()
                // The list is emptied and the adapter notified before the config prefetch and
                // bookmark fetch, so no stale bookmarks stay on screen.
                adapter.notifyDataSetChanged()
                AppUtils.prefetchConfig(activity)
                activity.fetchBookmarks(true)
            }

            21 -> {
                val activity = target as CommonWebActivity
                val url = activity.url
                val binding = activity.binding
                binding.webView.settings.loadsImagesAutomatically = true
                binding.webView.settings.javaScriptEnabled = true
                binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
                binding.webView.clearCache(true)
                binding.webView.clearHistory()
                binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
                binding.webView.settings.useWideViewPort = true
                binding.webView.settings.loadWithOverviewMode = true
                // Unlike the web stories setup, this page allows pinch zoom without on-screen
                // controls, enables DOM storage and uses a plain WebViewClient.
                binding.webView.settings.setSupportZoom(true)
                binding.webView.settings.builtInZoomControls = true
                binding.webView.settings.domStorageEnabled = true
                binding.webView.settings.displayZoomControls = false
                binding.webView.webViewClient = WebViewClient()
                binding.webView.webChromeClient = TypedWebChromeClient(activity, 1)
                binding.webView.loadUrl(url.toString())
            }

            22 -> {
                val owner = target as Q_2
                val resumed = owner.b
                val lifecycle = owner.f
                // When b is zero, c is set and ON_PAUSE is dispatched. ON_STOP follows only when a
                // is also zero and c is set, from this run or an earlier one, after which d is
                // set.
                if (resumed == 0) {
                    owner.c = true
                    lifecycle.handleLifecycleEvent(n_2.ON_PAUSE)
                }
                if (owner.a == 0 && owner.c) {
                    lifecycle.handleLifecycleEvent(n_2.ON_STOP)
                    owner.d = true
                }
            }

            23 -> (target as DefaultAnalyticsCollector).release()
            // The source's manifest load and the radial group's layout step are private /
            // protected library members: called by reflection under their names.
            24 -> SsMediaSource::class.java.getDeclaredMethod("startLoadingManifest").apply { isAccessible = true }
                .invoke(target as SsMediaSource)
            25 -> PreloadAccess.releaseInternal(target as DefaultPreloadManager)
            26 -> Class.forName("com.google.android.material.timepicker.RadialViewGroup")
                .getDeclaredMethod("updateLayoutParams").apply { isAccessible = true }.invoke(target)
            27 -> {
                val store = target as AppStateStore
                // The deque is joined and committed while its lock is held, so the stored string
                // reflects one state of the deque for any code locking the same object.
                synchronized(store.holder!!) {
                    val editor = (store.source as SharedPreferences).edit()
                    val key = store.target as String

                    val set = store.holder as ArrayDeque<String>
                    val sb = StringBuilder()
                    // A separator follows every item, the last one included: items a and b with
                    // separator ; give a;b;. An empty deque stores the empty string.
                    for (item in set) {
                        sb.append(item)
                        sb.append(store.separator as String)
                    }

                    // commit writes synchronously on the thread running this job, while the lock
                    // is still held.
                    editor.putString(key, sb.toString()).commit()
                }
            }

            28 -> {
                val request = target as C_2
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + request.a.action + " finishing."
                )
                // After the warning, which names the action of request.a, request.b is completed
                // through trySetResult with a null result.
                request.b.trySetResult(null)
            }

            else -> {
                val pending = target as PendingRunnable
                // The runnable is cleared only after it returns, so later runs of this job do
                // nothing. If it throws, it stays set and runs again the next time.
                val runnable = pending.runnable
                if (runnable != null) {
                    runnable.run()
                    pending.runnable = null
                }
            }
        }
    }
}
