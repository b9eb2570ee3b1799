/*
 * Serves as one all-purpose callback object: each instance holds an integer kind and an untyped
 * target, and each interface method casts target to the type it expects and forwards the work to
 * it. The constructor used decides both values, so a caller must pair an instance with the
 * callback role that matches its target, or the cast throws ClassCastException. Of the methods,
 * only onSuccess and onApplyWindowInsets branch on kind. The rest cover player events sent to a
 * bridge, analytics events turned into breadcrumbs, task continuations, install-referrer parsing,
 * billing results, toolbar menu routing, window insets and swipe dismissal.
 */
package app.playback2

import androidx.core.view.accessibility.AccessibilityViewCommand as ViewCommand
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import app.bridge.PlayerEventBridge
import java.lang.Runnable as Callback
import app.core.PreferenceStore
import app.details.BottomSheetCallback
import app.details.SheetDialog
import app.events.PlaybackListener
import app.executor.HandlerExecutor
import com.google.android.gms.tasks.OnSuccessListener as SuccessListener
import app.mediapicker.AppServiceHelper
import androidx.appcompat.view.menu.MenuBuilder as ActionMenu
import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuCallback
import app.network.RequestRecord
import app.quality.QualityFormatter
import app.response.ResponseRecord
import androidx.activity.result.ActivityResultCallback as ResultCallback
import app.settings.SettingsListener
import app.state.StateHolder
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import app.task.Loader
import app.task.LoaderUtils
import app.text.TextViewHelper
import app.ui.controls.ControlsLayout
import app.playback.ui.ControlComponent
import app.pooling.EventSink
import app.util.AnalyticsEvents
import app.util.DismissListener
import app.util.TimeUtils
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsSnapshot
import app.widget.MenuItemClickListener
import app.worker.NetworkTask
import player.ui.ControlElement
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProxyBillingActivityV2
import com.android.installreferrer.api.InstallReferrerStateListener
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.play_billing.zze
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.firebase.messaging.q
import com.jwplayer.pub.api.media.adaptive.QualityLevel
import com.bradano.home.activities.MainActivity
import com.bradano.login.activities.BranchDeferredLinkActivity
import com.bradano.login.activities.LoginActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CopyOnWriteArraySet

class PlaybackEventHandler : DismissListener, InstallReferrerStateListener, MenuCallback, MenuItemClickListener,
    Continuation<Any?, Any?>, PlaybackListener, InsetsListener, ViewCommand, ResultCallback<ActivityResult>, BreadcrumbSource,
    AnalyticsEventReceiver, SettingsListener, SuccessContinuation<Any?, Void?>, SuccessListener<Any?> {
    /**
     * Set once in a constructor and never changed. onSuccess compares it with 10 and
     * onApplyWindowInsets with 12 to pick a branch.
     */
    val kind : Int
    /**
     * Exposed as a plain field to Java. Its runtime type must match the cast in whichever method
     * is called, and registerBreadcrumbHandler replaces it.
     */
    @JvmField
    var target : Any? = null
    /**
     * Leaves target null, as onEvent and the breadcrumb registration path expect until a handler
     * is registered.
     */
    constructor(kind: Int,flg:Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 14 gets an AppServiceHelper. Every other kind gets an empty CopyOnWriteArraySet, which
     * allows iteration while other threads modify it.
     */
    constructor(kind: Int) {
        this.kind = kind
        target= when(kind){
            14 -> AppServiceHelper(23)
            else -> CopyOnWriteArraySet<Any>()
        }
    }

    /**
     * Wraps the handler in a HandlerExecutor and uses kind 24, the target type
     * deliverNetworkRequest casts to.
     */
    constructor(handler: Handler) : this(HandlerExecutor(handler, 4), 24)

    /**
     * Uses kind 5, with a TextViewHelper around the view as target.
     */
    constructor(textView: TextView) : this(TextViewHelper(textView), 5)

    /**
     * Uses kind 21 with the loader as target, for the app-settings continuation; the string is not
     * stored.
     */
    constructor(loader: Loader, string:String) : this(loader, 21)


    /**
     * Maps state codes 1 to 6 to names. The name is lowercased with Locale.US so the result does
     * not depend on the device locale. Every argument is wrapped in single quotes, so state 2 for
     * player "main" dispatches 'state', 'main', 'paused'.
     */
    fun sendPlayerState(state:Int, player:String)
    {
        val st = when(state){
            1 -> "PLAYING"
            2 -> "PAUSED"
            3 -> "LOADING"
            4 -> "BUFFERING"
            5 -> "READY"
            6 -> "COMPLETE"
            else ->  null!!
        }
        (target as PlayerEventBridge).dispatchEvent("'state'","'${player}'","'${st.lowercase(Locale.US)}'")
    }

    /**
     * The bounds go out unquoted as Double.toString text, for example 0.0 and 125.5, while the
     * event name and player id are quoted.
     */
    fun sendSeekableRange(player:String, rangeStart : Double,  rangeEnd : Double)
    {
        (target as PlayerEventBridge).dispatchRangeEvent("'seekableRangeChanged'","'${player}'",rangeStart.toString(),rangeEnd.toString())
    }

    /**
     * The mode is 'auto' or 'manual'. The quality level goes out as unquoted JSON text, while the
     * other string arguments are quoted.
     */
    fun sendVisualQuality(player: String, isAuto: Boolean, targetQuality: QualityLevel, videoId: String) {
        val qTY = if (isAuto) "auto" else "manual"
        (target as PlayerEventBridge).dispatchQualityEvent("'visualQuality'","'${player}'","'${qTY}'",QualityFormatter.toJson(targetQuality).toString(),"'${videoId}'")
    }

    /**
     * The control lookup runs on the calling thread, but the state change is posted to
     * mainHandler, so it happens later on that handler's thread. If no settings control is
     * registered, the posted block does nothing.
     */
    fun postSettingsValue(isVisible : Boolean)
    {
        with(target as ControlsLayout)
        {
            val settingsController = controls[ControlElement.SETTINGS_MENU] as ControlComponent?
            mainHandler.post{
                settingsController?.setActive(isVisible)
            }
        }
    }
/**
 * Reads the settings control's current active state, and returns false when the control is absent
 * or its state value is null.
 */
fun isSettingsEnabled() : Boolean
    {
        with(target as ControlsLayout)
        {
            val settingsController = controls[ControlElement.SETTINGS_MENU] as ControlComponent?
            if (settingsController != null) {
                val enabled = settingsController.activeState.value as Boolean?
                if (enabled != null) {
                    return enabled
                }
            }
            return false
        }
    }
    fun deliverNetworkRequest(request: RequestRecord, response: ResponseRecord, runnable: Callback) {
        // The flag is set under the request's own lock, so other code that reads it under the same
        // lock sees the delivery before the response task is posted.
        synchronized(request.mLock) { request.mDelivered = true }
        request.addMarker("post-response")

        (target as HandlerExecutor).execute(NetworkTask(request, response, runnable, 21, false))
    }

    /**
     * Replaces target, so onEvent forwards to this handler from now on. The debug message is
     * written only when debug logging is enabled for the tag.
     */
    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler?) {
        target = handler
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * Events are dropped while no handler is registered. An event "view" with bundle {a=1} becomes
     * $A$:{"name":"view","parameters":{"a":1}}. A serialization failure is logged and the event is
     * skipped.
     */
    override fun onEvent(name: String, bundle: Bundle) {
        val handler = target as BreadcrumbHandler?
        if (handler != null) {
            try {
                val message = "\$A\$:" + bundleToJsonEvent(bundle, name)
                handler.handleBreadcrumb(message)
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Kind 10 sets the StateHolder to state 3. Any other kind treats p0 as a Boolean write outcome
     * and logs success, with task.e appended, or failure through the config's logger.
     */
    override fun onSuccess(p0: Any?) {
        when(kind)
        {
            10 -> {
                (target as StateHolder).setState(3)
            }
            else -> {
                val task = target as q
                val config = task.c as CleverTapInstanceConfig
                if (p0 as Boolean) {
                    config.logger.verbose(
                        TimeUtils.logTag(config),
                        "Product Config settings: writing Success " + task.e
                    )
                } else {
                    config.logger.verbose(
                        TimeUtils.logTag(config),
                        "Product Config settings: writing Failed"
                    )
                }
            }
        }
    }


    override fun onInstallReferrerSetupFinished(p0: Int) {
        with(target as LoginActivity)
        {
            // 0: connection to the referrer service succeeded
            if (p0 == 0) {
                try {
                    val referrer = installReferrerClient!!.installReferrer.installReferrer


                    // Splits on & and then on =. A pair without = maps to "", and a repeated key
                    // keeps its last value, so "utm_source=a&utm_campaign=b" gives source a and
                    // campaign b.
                    val referrerUrl =

                        referrer.split("&").map {
                            it.split("=")
                        }.associate { it[0] to it.getOrElse(1) { "" } }



                    val source = referrerUrl["utm_source"]
                    try {
                        // A missing campaign becomes the text "null", because toString is called
                        // on a null value.
                        blogTitle = referrerUrl["utm_campaign"].toString()
                    } catch (_: Exception) {
                    }
                    // The source is also stored as "null" when absent.
                    val property = HashMap<String, String>()
                    property["utm_source"] = source.toString()
                    AnalyticsEvents.trackScreenEvent(this, "install_source", property)
                    // Creates the shared store lazily. The flag is written only when parsing and
                    // tracking finished without an exception, because the outer catch swallows
                    // failures.
                    if (PreferenceStore.instance== null)
                        PreferenceStore.instance= PreferenceStore(6)
                    PreferenceStore.instance?.putBoolean("install_referrer",true)
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * A disconnect needs no handling here.
     */
    override fun onInstallReferrerServiceDisconnected() {
    }

    /**
     * A failed token task does not fail the chain. It continues with the placeholder token
     * "NO_RECAPTCHA", after logging the task's exception, which must be non-null or checkNotNull
     * throws.
     */
    override fun then(task: Task<Any?>): Any? {
        val successful = task.isSuccessful
        with(target as EventSink)
        {
            if (!successful) {
                Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - ${Preconditions.checkNotNull(task.exception).message}\n\n Failing open with a fake token.")
                return withToken("NO_RECAPTCHA")
            }
            // On success the task result must be a String, or the cast throws.
            return withToken(task.result as String)
        }
    }

    /**
     * Null settings end the chain with an already-completed null task and send nothing.
     */
    override fun then(result: Any?): Task<Void?> {
        if (result == null) {
            Log.w("FirebaseCrashlytics",
                "Received null app settings, cannot send reports at crash time.", null)
            return Tasks.forResult(null)
        }
        with(target as Loader)
        {
            val reportsTask = LoaderUtils.sendReports(loaderUtils)
            val promptTask = loaderUtils.reportSender.send(null, loaderUtils.executors.background)
            // The returned task completes when both sends finish, and it fails if either of them
            // fails.
            return Tasks.whenAll(reportsTask, promptTask)
        }
    }

    /**
     * Derives a billing response code from the result's data. It forwards that code and the data
     * extras to the activity's result receiver, if one is set, before any logging.
     */
    override fun onActivityResult(p0: ActivityResult) {
        with(target as ProxyBillingActivityV2)
        {
            val result= p0 as ActivityResult
            val data: Intent? = result.data
            val billingResponseCode = zze.zzf(data, "ProxyBillingActivityV2").responseCode

            // The activity keeps its receiver private: reached by reflection under its name.
            (ProxyBillingActivityV2::class.java.getDeclaredField("zzc").apply { isAccessible = true }
                .get(this) as android.os.ResultReceiver?)?.send(billingResponseCode, data?.extras)

            val resultCode = result.resultCode
            val response = billingResponseCode
            // Logs only when the activity result is not RESULT_OK or the billing code is not OK.
            // The activity finishes in every case.
            if (resultCode != Activity.RESULT_OK || response != BillingClient.BillingResponseCode.OK) {
                zze.zzl("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode $resultCode and billing's responseCode: $response")
            }

            finish()
        }



    }


    /**
     * Clears the loading state on the UI thread. It then opens the main activity with "from" set
     * to false and finishes this activity, so back navigation does not return to it.
     */
    override fun onDismissed() {
        with(target as BranchDeferredLinkActivity)
        {
            runOnUiThread{setLoading(false)}
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("from", false)
            startActivity(intent)
            finish()
        }
    }

    /**
     * The menu view's item listener must itself be a PlaybackEventHandler whose target is a
     * Toolbar, or the cast throws. The toolbar's menu host gets the item first, then its
     * item-click listener. The result is false when the menu view has no listener.
     */
    override fun onMenuItemSelected(menu: ActionMenu, item: MenuItem): Boolean {
        return with(target as ActionMenuView)
        {
            // The menu view's and the toolbar's listeners are package-private or private: reached
            // by reflection under their names.
            (ActionMenuView::class.java.getDeclaredField("mOnMenuItemClickListener").apply { isAccessible = true }.get(this))?.let {
                with(it as PlaybackEventHandler)
                {
                    with(target as Toolbar)
                    {
                        val itemListener = Toolbar::class.java.getDeclaredField("mOnMenuItemClickListener").apply { isAccessible = true }.get(this)
                        val menuHost = Toolbar::class.java.getDeclaredField("mMenuHostHelper").apply { isAccessible = true }.get(this)
                        val result = when {
                            (menuHost as androidx.core.view.MenuHostHelper).onMenuItemSelected(item) -> true
                            itemListener != null -> (itemListener as Toolbar.OnMenuItemClickListener).onMenuItemClick(item)
                            else -> false
                        }
                        return result
                    }
                }

            }
            false
        }
    }

    /**
     * Kind 12 targets an AppBarLayout and every other kind a SheetDialog. Both branches return the
     * insets unconsumed, so views further down still receive them.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsSnapshot): WindowInsetsSnapshot {
        when (kind)
        {
            12 -> {
                with(target as AppBarLayout)
                {
                    // The bar keeps its last insets privately: reached by reflection under the names.
                    val lastInsets = AppBarLayout::class.java.getDeclaredField("lastInsets").apply { isAccessible = true }
                    val topInset = AppBarLayout::class.java.getDeclaredMethod("getTopInset").apply { isAccessible = true }
                    // The bar keeps insets only while it fits system windows; otherwise it stores
                    // null.
                    val newInsets = if (fitsSystemWindows) insets else null
                    // The update runs only when the stored insets change. The bar then skips
                    // drawing unless it has a status-bar foreground and a top inset above 0, and
                    // it lays out again.
                    if (!Objects.equals(lastInsets.get(this), newInsets)) {
                        lastInsets.set(this, newInsets)
                        setWillNotDraw(!(statusBarForeground != null && topInset.invoke(this) as Int > 0))
                        requestLayout()
                    }
                }
                return insets
            }
            else -> {
                val dialog = target as SheetDialog
                val previous = dialog.insetsCallback
                // Removing the previous callback keeps only one insets callback on the sheet.
                // Without this step, every inset change would register one more callback.
                if (previous != null) {
                    dialog.behavior.removeBottomSheetCallback(previous)
                }
                val callback = BottomSheetCallback(dialog.sheetContainer, insets)
                dialog.insetsCallback = callback
                callback.setWindow(dialog.window)
                dialog.behavior.addBottomSheetCallback(callback)
                return insets
            }
        }
    }

    /**
     * Forwards the mode change to the menu view's own builder callback, if one is set.
     */
    override fun onMenuModeChange(menu: ActionMenu) {
        with(target as ActionMenuView)
        {
            (ActionMenuView::class.java.getDeclaredField("mMenuBuilderCallback").apply { isAccessible = true }
                .get(this) as MenuCallback?)?.onMenuModeChange(menu)
        }
    }

    /**
     * Returns false, and moves nothing, when the behavior cannot dismiss the child.
     */
    override fun perform(child: View, arguments: ViewCommand.CommandArguments?): Boolean {
        with (target as SwipeDismissBehavior<*>)
        {
            return if (canSwipeDismissView(child)) {
                val dir: Boolean =
                    child.layoutDirection == View.LAYOUT_DIRECTION_RTL
                // The behavior's swipe direction is package-private: read by reflection.
                val swipeDirection = SwipeDismissBehavior::class.java.getDeclaredField("swipeDirection").apply { isAccessible = true }.getInt(this)
                // The child slides off toward the side its swipe direction points to. START_TO_END
                // in left-to-right layout moves +width, and START_TO_END in right-to-left layout
                // moves -width. Any other direction value moves +width.
                if (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && dir || swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !dir
                ) {
                    child.offsetLeftAndRight(-child.width)
                } else {
                    child.offsetLeftAndRight(child.width)
                }
                // Making the child invisible and notifying the dismiss listener completes the
                // dismissal without running the swipe animation.
                child.alpha = 0f
                listener?.onDismiss(child)
                true
            } else
            {
                false
            }
        }
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun bundleToJsonEvent(bundle: Bundle, origin: String): String {
            val eventJO = JSONObject()
            val parameterJO = JSONObject()
            val keys = bundle.keySet()
            for (key in keys) {
                parameterJO.put(key, bundle[key])
            }
            eventJO.put("name", origin)
            eventJO.put("parameters", parameterJO)
            return eventJO.toString()
        }
    }
}
