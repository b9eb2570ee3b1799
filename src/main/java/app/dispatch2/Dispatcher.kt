/*
 * Acts as a single callback object for many unrelated Android and library interfaces: drawer
 * commands, cascading-menu hover, toolbar and presenter menu callbacks, billing results, OTP
 * messages, barcode encoding, push tokens, token-refresh failures, Task continuations, upload
 * progress and crash handling. Each constructor stores in target the object that one role needs,
 * and sets kind to a role number. Each callback method casts target to the type its role expects
 * and forwards the event to it. A dispatcher only works for the methods that match the object it
 * was built with.
 */
package app.dispatch2

import androidx.core.view.accessibility.AccessibilityViewCommand as ViewCommand
import app.util.ActionListener
import androidx.activity.result.ActivityResultCallback
import adapters.ContinuationAdapter
import app.error.VerifyUiUpdate as AlertRequest
import analytics.AnalyticsEventReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.media3.common.G_2
import com.facebook.appevents.InternalAppEventsLogger as EventsLogger
import barcode.BarcodeWriter as BarcodeEncoder
import com.google.zxing.common.BitMatrix as BitGrid
import linear.DigitCodeWriter as Ean13Encoder
import app.playback2.PlaybackEventHandler as BillingClientHolder
import app.databinding.FormBaseBinding as EmailVerifyBinding
import bitmaps.BitmapUtils
import coil.memory.MemoryCache
import com.amazonaws.services.s3.model.ProgressEvent
import com.amazonaws.services.s3.model.ProgressListener
import com.android.billingclient.api.ProxyBillingActivityV2
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.util.DefaultClock
import com.google.android.gms.internal.play_billing.zzco
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.cyratra.android.tblweb.q
import com.bradano.home.activities.MainActivity
import com.bradano.login.activities.BranchDeferredLinkActivity
import com.bradano.profile.EmailVerifyActivity
import common.MessageListener
import app.util.AppUtils
import concurrency.SerialWorker
import crash.Awaits
import crash.CrashController
import crash.CrashHandlingCall
import crashsettings.AppSettings
import crashsettings.SettingsProvider
import app.events.EventBus as Dialogs
import emojitext.EmojiWatcher
import emojitext.SpannableEditableFactory
import errors.RetryableException
import com.google.firebase.analytics.connector.AnalyticsConnector as EventLogger
import format.Formats
import imagecache.CachedValue
import imagecache.StrongCache
import imagecache.WeakCache
import javax.inject.Provider as InstanceProvider
import java.lang.ref.WeakReference
import java.util.EnumMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeoutException
import java.util.regex.Pattern
import jobs.JobTracker
import menu.BasePresenter
import menu.CascadingPopup
import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuCallback
import menu.MenuEntry
import android.view.MenuItem as MenuItemModel
import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import androidx.appcompat.view.menu.SubMenuBuilder as NestedMenu
import androidx.appcompat.view.menu.MenuPresenter.Callback as PresenterCallback
import androidx.core.view.MenuProvider as MenuContributor
import com.google.android.gms.tasks.OnSuccessListener as OutcomeListener
import push.TokenHandler
import com.clevertap.android.sdk.pushnotification.PushConstants.PushType as PushChannel
import com.clevertap.android.sdk.pushnotification.PushConstants as PushLog
import refresh.RefreshScheduler
import registry.WatcherRegistry
import com.facebook.FacebookSdk as SdkFlags
import settings.FlagHolder
import startup.StartupState
import storage.SchemaDatabase
import support.ContextCallback
import textwatch.EditTextHelper
import uitasks.UiTask
import upload.UploadTask
import watchers.WatcherEntry
import widget.ActionPresenter
import androidx.appcompat.widget.MenuItemHoverListener as ItemHoverListener
import widget.PositionListener
import auth.ConfigFetchException
import auth.TokenRefresher

/**
 * Shared callback object; [kind] selects the behaviour where a callback is used in more than one role.
 */
class Dispatcher :
        ViewCommand,
        InstanceProvider<Any>,
        AnalyticsEventReceiver,
        MessageListener,
        ItemHoverListener,
        StrongCache,
        PresenterCallback,
        PositionListener,
        MenuCallback,
        OnFailureListener,
        Continuation<Any?, Any?>,
        ActionListener,
        OnCompleteListener<Any?>,
        ActivityResultCallback<Any?>,
        OutcomeListener<Any?>,
        BarcodeEncoder,
        SuccessContinuation<Any?, Any?>,
        ProgressListener {

    companion object {

        const val DEFAULT_KIND = 0
    }

    /**
     * Role number fixed at construction; only the (context, kind) and (kind) constructors and
     * onSuccess branch on it, while other methods assume the matching target.
     */
    @JvmField
    val kind: Int

    /**
     * Role-specific object every callback casts to; calling a method meant for another role throws
     * ClassCastException at that cast.
     */
    @JvmField
    var target: Any? = null

    constructor(holder: BillingClientHolder) {
        kind = 20
        // The holder's target must be a zzco, or construction fails here with ClassCastException.
        target = holder.target as zzco
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 28 gets an events logger with no name, the same kind the (context, name)
            // constructor produces.
            28 -> {
                target = EventsLogger(context, null)
            }
            else -> {
                // Every other kind keeps the context only weakly, so the dispatcher does not keep
                // it from being collected.
                target = WeakReference(context)
            }
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Only kind 23 gets an encoder as target; encode casts target to it, so other kinds
            // leave target null.
            23 -> {
                target = Ean13Encoder(0)
            }
            else -> {}
        }
    }

    constructor(context: Context, name: String?) {
        kind = 28
        target = EventsLogger(context, name)
    }

    constructor(registry: WatcherRegistry) {
        kind = 27
        HashSet<Any>()
        target = registry
        // The entry wraps this dispatcher and the registry; contains uses equality, so an equal
        // entry already queued is not added twice.
        val entry = WatcherEntry(this, registry)
        val queue = registry.listeners as ConcurrentLinkedQueue<WatcherEntry>
        if (!queue.contains(entry)) {
            queue.add(entry)
            // When the registry is already active, dispatch runs at once, so the new listener is
            // not left waiting for the next dispatch.
            if (registry.active) {
                registry.dispatch()
            }
        }
    }

    constructor(editText: EditText) {
        kind = 7
        val helper = EditTextHelper()
        helper.editText = editText
        // The watcher is attached before the editable factory is swapped, so it sees text changes
        // from then on.
        val watcher = EmojiWatcher(editText)
        helper.textWatcher = watcher
        editText.addTextChangedListener(watcher)
        // The shared factory is created once, with double-checked locking.
        if (SpannableEditableFactory.instance == null) {
            synchronized(SpannableEditableFactory.LOCK) {
                if (SpannableEditableFactory.instance == null) {
                    val factory = SpannableEditableFactory()
                    try {
                        // The class is looked up without initializing it, through the factory's
                        // own class loader.
                        SpannableEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            SpannableEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // The watcher class is optional; its absence is ignored.
                    }
                    SpannableEditableFactory.instance = factory
                }
            }
        }
        // Every EditText built this way shares the one factory instance.
        editText.setEditableFactory(SpannableEditableFactory.instance)
        // Target ends up as the helper that holds both the field and its watcher.
        target = helper
    }

    override fun onStateChanged(state: Int) {}

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {
        if (menu is NestedMenu) {
            // Closing a submenu closes its root menu first, then the outer callback hears of the
            // close.
            menu.rootMenu.close(false)
        }
        val callback = (target as ActionPresenter).callback
        callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    override fun perform(view: View, arguments: ViewCommand.CommandArguments?): Boolean {
        val obj = target as DrawerLayout
        // Closes the drawer only when it is open and its lock mode is not 2 (locked open); the
        // return value tells whether the command was handled.
        return if (obj.isDrawerOpen(view) && obj.getDrawerLockMode(view) != 2) {
            obj.closeDrawer(view)
            true
        } else {
            false
        }
    }

    override fun lookup(key: MemoryCache.Key): CachedValue? {
        return null
    }

    override fun onItemHoverEnter(menu: MenuModel, item: MenuItemModel) {
        val obj = target as CascadingPopup
        val handler: Handler = obj.handler
        // A null token removes every pending hover task, so only the menu hovered last can open
        // its submenu.
        handler.removeCallbacksAndMessages(null)
        val mList = obj.entries
        val size = mList.size
        var indexOf = -1

        for (i in 0 until size) {
            // Entries are compared by identity with the hovered menu, to find that menu's position
            // in the cascade.
            if (menu === (mList[i] as MenuEntry).menu) {
                indexOf = i
                break
            }
        }
        // A menu that is not in the list gets no delayed task.
        if (indexOf == -1) return
        val f1 =
            if (indexOf + 1 < obj.entries.size) {
                // The entry after the hovered one, or null when the hovered menu is the last.
                obj.entries[indexOf + 1] as MenuEntry
            } else {
                null
            }
        val hoverTask = q(this, f1, item, menu, 2)
        val eq = 200 + SystemClock.uptimeMillis()
        val h = obj.handler
        // Posted 200 ms after now with the menu as token, so onItemHoverExit can cancel exactly
        // this menu's pending task.
        h.postAtTime(hoverTask, menu, eq)
    }

    override fun onActivityResult(resultObject: Any?) {
        val result = resultObject as ActivityResult
        val activity = target as ProxyBillingActivityV2
        val data = result.data
        // The response code is read from the result data before anything else, since both the
        // receiver and the log use it.
        val responseCode = zze.zzf(data, "ProxyBillingActivityV2").responseCode
        // The result receiver gets the billing response code before the activity finishes.
        // The activity keeps its receiver private: reached by reflection under its name.
        val receiver = ProxyBillingActivityV2::class.java.getDeclaredField("zzd").apply { isAccessible = true }
            .get(activity) as android.os.ResultReceiver?
        if (receiver != null) {
            receiver.send(responseCode, if (data == null) null else data.extras)
        }
        val resultCode = result.resultCode
        // Logged unless the activity returned RESULT_OK (-1) and billing reported 0; the activity
        // finishes either way.
        if (resultCode != -1 || responseCode != 0) {
            zze.zzl(
                "ProxyBillingActivityV2",
                "External offer dialog finished with resultCode: " + resultCode +
                    " and billing's responseCode: " + responseCode
            )
        }
        activity.finish()
    }

    override fun onMenuModeChange(menu: MenuModel) {
        val toolbar = target as Toolbar
        // Menu providers are asked to prepare the menu only while the overflow menu is closed.
        if (!toolbar.isOverflowMenuShowing) {
            // The toolbar's menu helper and callback are package-private: reached by reflection.
            val helper = Toolbar::class.java.getDeclaredField("mMenuHostHelper").apply { isAccessible = true }.get(toolbar)
            for (provider in androidx.core.view.MenuHostHelper::class.java.getDeclaredField("mMenuProviders")
                .apply { isAccessible = true }.get(helper) as CopyOnWriteArrayList<MenuContributor>) {
                provider.onPrepareMenu(menu)
            }
        }
        // The toolbar's own menu callback is still told of the mode change whether or not the
        // providers ran.
        val callback = Toolbar::class.java.getDeclaredField("mMenuBuilderCallback").apply { isAccessible = true }
            .get(toolbar) as MenuCallback?
        callback?.onMenuModeChange(menu)
    }

    override fun get(): Any {
        val context = (target as ContextCallback).context as Context
        val version: Int = SchemaDatabase.SCHEMA_VERSION
        // Each call builds a new database object from the context held by the ContextCallback;
        // nothing is cached here.
        return SchemaDatabase(context, version, "com.google.android.datatransport.events")
    }

    override fun onOpenSubMenu(menu: MenuModel): Boolean {
        val presenter: BasePresenter = target as ActionPresenter
        // Opening the presenter's own menu is refused; other submenus go to the callback, and
        // false is returned when there is none.
        if (menu === presenter.menu) {
            return false
        }
        val callback = presenter.callback
        return callback?.onOpenSubMenu(menu) ?: false
    }

    override fun onCompleted() {
        val activity = target as BranchDeferredLinkActivity
        // The UI task runs before the main screen starts, and the activity finishes itself last so
        // back does not return to it.
        activity.runOnUiThread(UiTask(false, activity, 9))
        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra("from", false)
        activity.startActivity(intent)
        activity.finish()
    }

    override fun onMessage(message: String?) {
        var otp: String? = ""
        val text = message ?: ""
        val activity = target as EmailVerifyActivity
        // Matches runs of exactly six digits with word boundaries; the loop keeps the last match,
        // so "code 111111 or 123456" yields "123456".
        val matcher = Pattern.compile("\\b\\d{6}\\b").matcher(text)
        while (matcher.find()) {
            otp = matcher.group(0)
        }
        // Logs only whether a code was found, not the code itself.
        Log.e("OTP MESSAGE", if (otp.isNullOrEmpty()) "no code found" else "code found")
        val firstBinding: EmailVerifyBinding = activity.binding
        // Field n gets the n-th digit, or empty text when the code is shorter or missing; no match
        // blanks all six fields.
        firstBinding.otpField1.setText(otp?.getOrNull(0)?.toString().orEmpty())
        activity.binding.otpField2.setText(otp?.getOrNull(1)?.toString().orEmpty())
        activity.binding.otpField3.setText(otp?.getOrNull(2)?.toString().orEmpty())
        activity.binding.otpField4.setText(otp?.getOrNull(3)?.toString().orEmpty())
        activity.binding.otpField5.setText(otp?.getOrNull(4)?.toString().orEmpty())
        activity.binding.otpField6.setText(otp?.getOrNull(5)?.toString().orEmpty())
        activity.binding.otpField1.isEnabled = true
        activity.binding.otpField2.isEnabled = true
        activity.binding.otpField3.isEnabled = true
        activity.binding.otpField4.isEnabled = true
        activity.binding.otpField5.isEnabled = true
        activity.binding.otpField6.isEnabled = true
        // A full set of fields submits at once; otherwise a hint label is posted as a dialog
        // request.
        if (EmailVerifyActivity.allFilled(activity.editTextList)) {
            activity.submitRegistration(activity.editTextList)
        } else {
            val hint = AppUtils.getLabel(activity, "reg_fill_otp")
            Dialogs.post(AlertRequest(2, activity, false, true, hint))
        }
    }

    override fun onSelected(index: Int) {}

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val callback = Toolbar::class.java.getDeclaredField("mMenuBuilderCallback").apply { isAccessible = true }
            .get(target as Toolbar) as MenuCallback?
        return false
    }

    override fun onItemHoverExit(menu: MenuModel, item: MenuItemModel) {
        (target as CascadingPopup).handler.removeCallbacksAndMessages(menu)
    }

    override fun encode(contents: String?, format: Int, hints: EnumMap<*, *>?): BitGrid? {
        // Only format 15 is accepted; any other value throws, with the message naming the enum
        // entry at index format minus 1.
        if (format != 15) {
            throw IllegalArgumentException(
                "Can only encode UPC-A, but got " + com.google.zxing.BarcodeFormat.values()[format - 1]
            )
        }
        // A leading zero is prepended and the result is encoded as format 8 by the wrapped
        // encoder.
        val padded = "0" + contents
        return (target as Ean13Encoder).encode(padded, 8, hints)
    }

    override fun onScrollStateChanged(state: Int) {}

    override fun onComplete(task: Task<Any?>) {
        val successful = task.isSuccessful
        val channel = PushChannel.FCM
        val obj = target as G_2
        // On failure the exception is logged through the instance config and the method returns
        // without a token.
        if (!successful) {
            val cleverTapInstanceConfig = obj.b as CleverTapInstanceConfig
            cleverTapInstanceConfig.log(
                PushLog.LOG_TAG,
                PushLog.FCM_LOG_TAG + "FCM token using googleservices.json failed",
                task.exception
            )
            val push = obj.d as TokenHandler
            if (!TextUtils.isEmpty(null)) {
                push.onToken(null, channel)
            }
            return
        }
        // A null task result becomes a null string, which the empty check below skips.
        val str =
            if (task.result == null) {
                null
            } else {
                task.result as String
            }
        val cleverTapInstanceConfig2 = obj.b as CleverTapInstanceConfig
        cleverTapInstanceConfig2.log(
            "PushProvider",
            PushLog.FCM_LOG_TAG + "FCM token using googleservices.json - " + str
        )
        val push2 = obj.d as TokenHandler
        // Only a non-empty token reaches the handler, on the FCM channel.
        if (!TextUtils.isEmpty(str)) {
            push2.onToken(str, channel)
        }
    }

    override fun onFailure(error: Exception) {
        val obj = target

        // Only retryable failures schedule another refresh; any other error is ignored here.
        if (error is RetryableException) {
            val logger = TokenRefresher.LOGGER

            logger.v("Failure to refresh token; scheduling refresh after failure")
            val refresher = (obj as RefreshScheduler).refresher as TokenRefresher
            val delay = refresher.delaySeconds.toInt()
            // Doubles the delay up to 960 seconds; 960 stays, any other value restarts at 30.
            refresher.delaySeconds =
                if (delay != 30 && delay != 60 && delay != 120 && delay != 240 && delay != 480) {
                    if (delay != 960) 30L else 960L
                } else {
                    2 * refresher.delaySeconds
                }
            val currentTimeMillis = DefaultClock.getInstance().currentTimeMillis()
            // With delay 60 doubled to 120, the next refresh is at now plus 120000 ms, and the
            // task is posted 120000 ms later.
            refresher.nextRefreshMillis = refresher.delaySeconds * 1000 + currentTimeMillis
            logger.v(Formats.prefixed(refresher.nextRefreshMillis, "Scheduling refresh for "))
            refresher.handler.postDelayed(refresher.refreshTask, refresher.delaySeconds * 1000)
        }
    }

    override fun onSuccess(value: Any?) {
        val obj = target
        when (kind) {
            // Kind 1 stores the Boolean result in the flag holder; any other kind reports result 1
            // to the job tracker.
            1 -> {
                val flag = value as Boolean
                (obj as FlagHolder).value = flag
            }
            else -> {
                val flag = value as Boolean
                val tracker = obj as JobTracker
                tracker.onResult(1)
            }
        }
    }

    override fun onAnalyticsEvent(bundle: Bundle?) {
        (target as EventLogger).logEvent("clx", "_ae", bundle)
    }

    override fun progressChanged(event: ProgressEvent) {
        val task = target as UploadTask
        Log.e("general Depreceateed", "total size " + task.totalBytes)
        Log.e("general Depreceateed", "total transferred " + event.bytesTransferred)
        // Publishes total bytes and bytes transferred so far, in that order, as Integers.
        UploadTask.publishProgress(
            task,
            arrayOf(
                Integer.valueOf(task.totalBytes.toString()),
                Integer.valueOf(event.bytesTransferred.toString())
            )
        )
    }

    override fun store(key: MemoryCache.Key, bitmap: Bitmap, isSampled: Boolean) {
        (target as WeakCache).put(key, bitmap, isSampled, BitmapUtils.byteCount(bitmap))
    }

    override fun onScrolled(position: Int, offset: Float) {}

    fun track(bundle: Bundle?, name: String?) {
        // The event is logged only while automatic app-event logging is enabled.
        if (SdkFlags.getAutoLogAppEventsEnabled()) {
            (target as EventsLogger).logEventImplicitly(name, bundle)
        }
    }

    fun handleUncaughtException(settingsProvider: SettingsProvider, thread: Thread, throwable: Throwable) {
        val controller = target as CrashController
        // Locking on the controller handles uncaught exceptions from different threads one at a
        // time.
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            // The timestamp is taken before queuing, so it records when the crash was handled, not
            // when the call runs.
            val currentTimeMillis = System.currentTimeMillis()
            val worker: SerialWorker = controller.workers.common
            val call = CrashHandlingCall(controller, currentTimeMillis, throwable, thread, settingsProvider)
            // Chaining onto the worker's tail under its lock makes this call run after every task
            // queued before it.
            val task = synchronized(worker.lock) {
                worker.tail = worker.tail.continueWithTask(worker.executor, ContinuationAdapter(call, 23))
                worker.tail
            }
            try {
                // Blocks the crashing thread until the queued call finishes; a timeout or other
                // error is logged and handling ends.
                Awaits.await(task)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        if (task.isSuccessful) {
            // On success the action held in target is run on the client returned by the task.
            return (task.result as RecaptchaTasksClient).executeTask(target as RecaptchaAction)
        }
        val error = Preconditions.checkNotNull<Exception>(task.exception)
        // Config-fetch errors turn into a successful task with an empty string, so the chain
        // continues; other errors fail it.
        if (error is ConfigFetchException) {
            if (Log.isLoggable("RecaptchaHandler", 4)) {
                Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + error.message)
            }
            return Tasks.forResult("")
        }
        return Tasks.forException<Any?>(error)
    }

    override fun then(settings: Any?): Task<Any?> {
        val task: Task<Any?>
        // Null settings mean no cached reports are sent, but the returned task still succeeds with
        // null.
        if ((settings as AppSettings?) == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null
            )
            task = Tasks.forResult<Any?>(null)
        } else {
            val state = target as StartupState
            // The controller is prepared before reports are submitted on the common worker, and
            // reportsHandled is completed afterwards.
            CrashController.prepare(state.controller as CrashController)
            val controller = state.controller as CrashController
            controller.reportManager.submitReports(null, controller.workers.common)
            controller.reportsHandled.trySetResult(null)
            task = Tasks.forResult<Any?>(null)
        }
        return task
    }
}
