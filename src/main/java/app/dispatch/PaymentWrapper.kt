/*
 * Gathers many unrelated callback implementations behind one class, so one instance can be handed
 * to billing, Glide, inset, SMS, GIF-header and accessibility APIs. The integer fixed at
 * construction decides which interface methods are meaningful and what type target must hold, and
 * nearly every method begins by casting target to that type, so calling a method that does not
 * match the instance's kind fails at that cast. Some constructors build target themselves, and the
 * others take it from the caller. Instances carry no other state, and methods need no particular
 * call order.
 */
package app.dispatch

import android.content.ClipData
import android.content.ContentResolver
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.util.Pools
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.viewpager2.widget.ViewPager2
import app.accessibility.FallbackHolder
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat as NodeInfo
import app.accessibility.NodeProviderApi26
import app.accessibility.NodeProviderLegacy
import com.android.billingclient.api.BillingResult as BillingOutcome
import com.android.billingclient.api.BillingClientStateListener as BillingStateListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as ByteArrayPool
import app.cache.ConfirmListener
import app.common.ProvidedValue
import androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams as BehaviorLayoutParams
import com.bumptech.glide.load.Encoder as DataEncoder
import com.bumptech.glide.load.Options as EncodeOptions
import app.engine.JobFactory
import app.error.OtpVerificationFragment
import app.error.VerifyUiUpdate
import com.bumptech.glide.load.engine.executor.GlideExecutor as TaskExecutor
import com.bumptech.glide.util.pool.FactoryPools.Factory as PoolFactory
import com.bumptech.glide.gifdecoder.GifHeaderParser as GifHeaderReader
import app.header.ByteSource
import app.header.EndOfStreamException
import app.image.ImageLoadListener
import app.insets.ContentInfoSource
import androidx.core.view.OnApplyWindowInsetsListener as TopHeaderHandler
import androidx.core.view.WindowInsetsCompat as WindowInsetsData
import app.json.JsonUtils
import app.load.JobListener
import app.load.LoadJob
import app.media.session.SessionHolder
import com.facebook.FacebookSdk
import com.facebook.internal.ServerProtocol
import com.facebook.internal.Utility as UriHelper
import androidx.core.os.HandlerCompat as HandlerApi28
import app.pager.PageAccessibilityProvider
import app.pooling.Action
import app.pooling.AdsManager
import app.pooling.AssetDataLoader
import app.pooling.CachedDataLoader
import app.pooling.CategoryDetailHolder
import app.pooling.DataLoader
import app.pooling.DefaultSpanLookup
import app.pooling.GenericArticleViewHolder
import app.pooling.HorizontalArticleHolder
import app.provider.InstanceProvider
import app.sms.SmsListener
import app.snackbar.TransientBar
import app.subscription.payment.BillingListener
import app.urlloader.UrlDataLoader
import app.util.ActionListener
import app.util.AppUtils
import app.events.EventBus
import androidx.work.Data as WorkData
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.data.StreamLocalUriFetcher
import com.bradano.home.activities.MainActivity
import com.bradano.subscription.activities.MySubscriptionActivity
import com.bradano.subscription.activities.PaymentDetailsActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.util.ArrayDeque
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Objects
import java.util.regex.Pattern
import org.json.JSONObject

/**
 * Shared implementation of many small callbacks; [kind] selects which behaviour
 * applies and [target] holds the object that behaviour works on.
 */
class PaymentWrapper private constructor(
    @JvmField val kind: Int,
    @JvmField var target: Any?
) : ImageLoadListener, TopHeaderHandler, SmsListener, PoolFactory<Any>, ActionListener, BillingStateListener, DefaultSpanLookup, Action, DataEncoder<Any>, GenericArticleViewHolder, ByteSource, ContentInfoSource, FallbackHolder, InstanceProvider {

    /**
     * Kind 16: target becomes the Uri from the Facebook utility, built from the dialog authority
     * and the path "<graph API version>/dialog/<page>". A null presets bundle is replaced by an
     * empty Bundle, so the query always has a bundle to read.
     */
    constructor(
        page: String?, includePresets: Bundle?
    ) : this(16, UriHelper.buildUri(
        ServerProtocol.getDialogAuthority(),
        "${FacebookSdk.getGraphApiVersion()}/dialog/$page",
        includePresets ?: Bundle()
    ))

    /**
     * Note the argument order: the object to wrap comes first and the kind second, the reverse of
     * the primary constructor.
     */
    constructor(source: Any?, i: Int) : this(i, source)
    constructor(
        contentInfo: ContentInfo,
    ) : this(21, contentInfo)

    /**
     * For the kinds listed below, builds target itself. Kind 20 leaves it null, and any unlisted
     * kind gets an IntArray(2), which getViewBoundsJson reuses as its on-screen location buffer.
     */
    constructor(i: Int) : this(i, null) {
        when (i) {
            12 -> target = AdsManager(7)
            27 -> {
                val mainLooper = Looper.getMainLooper()
                val handler: Handler
                if (Build.VERSION.SDK_INT >= 28) {
                    // On API 28 and above, the compat helper creates an asynchronous main-thread
                    // handler directly.
                    handler = HandlerApi28.createAsync(mainLooper)
                } else {
                    // Async handler through the hidden constructor on older platforms
                    handler = try {
                        // The hidden (Looper, Callback, boolean) constructor is called with true
                        // for the async flag. The access, instantiation and missing-method
                        // failures all fall back to an ordinary synchronous main-looper Handler.
                        Handler::class.java.getDeclaredConstructor(
                            Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                        ).newInstance(mainLooper, null, true)
                    } catch (e: IllegalAccessException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InstantiationException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: NoSuchMethodException) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                        Handler(mainLooper)
                    } catch (e: InvocationTargetException) {
                        // A failure thrown inside the constructor itself is not swallowed. A
                        // RuntimeException or Error cause is rethrown unchanged, and any other
                        // cause is wrapped in a RuntimeException.
                        val cause = e.cause
                        if (cause is RuntimeException) {
                            throw cause
                        }
                        if (cause is Error) {
                            throw cause
                        }
                        throw RuntimeException(cause)
                    }
                }
                target = handler
            }
            26 -> target = LinkedHashMap<String, Any?>()
            20 -> {}
            // The node provider receives this wrapper, whose FallbackHolder methods return no
            // views and refuse every action.
            24 -> target = if (Build.VERSION.SDK_INT >= 26) NodeProviderApi26(this) else NodeProviderLegacy(this)
            // Pool of GIF header readers that recycle() refills. It starts empty and grows as
            // needed.
            22 -> target = ArrayDeque<GifHeaderReader>(0)
            15 -> target = ConfirmListener(18)
            else -> target = IntArray(2)
        }
    }

    override fun getContentInfo(): ContentInfo = target as ContentInfo

    override fun toString(): String {
        return when (kind) {
            // Only kind 21 prints its ContentInfo, and every other kind uses Object's default
            // string.
            21 -> "ContentInfoCompat{${target as ContentInfo}}"
            else -> super.toString()
        }
    }

    fun wrapMap(): WorkData {
        // Builds WorkData from a copy source of the map filled by putBoxedValues (kind 26). The
        // serialized bytes are discarded, so the call only lets an oversize or unserializable map
        // fail here, before the data is handed on.
        val sorted = WorkData(target as LinkedHashMap<String, Any?>)
        WorkData.toByteArrayInternal(sorted)

        return sorted
    }

    override fun getSuggestedView(position: Int): NodeInfo? = null
    override fun getFallbackView(position: Int): NodeInfo? = null
    override fun performAccessibilityAction(virtualView: Int, action: Int, arguments: Bundle?): Boolean = false

    override fun onFailure(message: String) {

    }

    /**
     * A null message counts as empty text. The loop keeps the last standalone six-digit run, so
     * "code 123456, ref 987654" yields 987654.
     */
    override fun fillOtpDigits(text: String?) {
        var otp: String? = ""
        val input = text ?: ""
        val vm = target as OtpVerificationFragment
        val matcher = Pattern.compile("\\b\\d{6}\\b").matcher(input)
        while (matcher.find()) {
            otp = matcher.group(0)
        }

        // Logs only whether a code was found, never the code itself.
        Log.e("OTP MESSAGE", "code found: ${!otp.isNullOrEmpty()}")

        // Each box gets one digit by position. With no match, otp stays empty and all six boxes
        // are cleared.
        vm.binding!!.otpField1.setText(otp?.getOrNull(0)?.toString() ?: "")
        vm.binding!!.otpField2.setText(otp?.getOrNull(1)?.toString() ?: "")
        vm.binding!!.otpField3.setText(otp?.getOrNull(2)?.toString() ?: "")
        vm.binding!!.otpField4.setText(otp?.getOrNull(3)?.toString() ?: "")
        vm.binding!!.otpField5.setText(otp?.getOrNull(4)?.toString() ?: "")
        vm.binding!!.otpField6.setText(otp?.getOrNull(5)?.toString() ?: "")


        // Boxes are re-enabled whether or not a code was found, so the user can type it by hand.
        vm.binding!!.otpField1.isEnabled = true
        vm.binding!!.otpField2.isEnabled = true
        vm.binding!!.otpField3.isEnabled = true
        vm.binding!!.otpField4.isEnabled = true
        vm.binding!!.otpField5.isEnabled = true
        vm.binding!!.otpField6.isEnabled = true

        // The code is submitted automatically only when every box holds a value. Otherwise the
        // verification screen is told to show the "fill OTP" label.
        if (OtpVerificationFragment.allEditTextsFilled(vm.editTextList)) {
            vm.submitOtp(vm.editTextList)
        } else {
            val label = AppUtils.getLabel(vm.requireActivity(), "reg_fill_otp")
            EventBus.post(VerifyUiUpdate(0, vm, false, true, label))
        }
    }

    override fun onBillingSetupFinished(result: BillingOutcome) {
        // Response code 0 is the billing library's OK. Any other setup result is ignored, and no
        // product query is made.
        if (result.responseCode == 0) {
            val activity = target as PaymentDetailsActivity
            val productId = activity.androidProductKey
            // The product builder rejects a missing id, so no query is sent without one.
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType("subs")
                .build()
            // The params builder rejects an empty list and products of different types
            // ("play_pass_subs" entries may be mixed with one other type).
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(listOf(product))
                .build()
            val billingClient = activity.billingClient!!
            // Details for the single subscription product are delivered to a BillingListener bound
            // to the same activity.
            billingClient.queryProductDetailsAsync(params, BillingListener(activity))
        }
    }

    override fun onBillingServiceDisconnected() {
        val activity = target as PaymentDetailsActivity
        // Reconnects at once with a fresh wrapper around the same activity, so the next setup
        // result runs the query above again.
        activity.billingClient!!.startConnection(PaymentWrapper(activity, 9))
    }

    override fun onCompleted() {
        val vm = target as MySubscriptionActivity
        // The "from" extra is false for this route. finish() removes the subscription screen, so
        // Back does not return to it.
        val intent = Intent(vm, MainActivity::class.java)
        intent.putExtra("from", false)
        vm.startActivity(intent)
        vm.finish()
    }

    override fun advancePage(view: View): Boolean {
        // The next index comes from the view passed in, but the page change is applied to the
        // provider's own pager.
        val nextItem = (view as ViewPager2).currentItem + 1
        val viewPager = (target as PageAccessibilityProvider).viewPager as ViewPager2
        // When user input is disabled, the page is left as is, yet true is still returned, so the
        // action reports as handled.
        if (viewPager.isUserInputEnabled) {
            viewPager.setCurrentItem(nextItem, true)
        }

        return true
    }

    override fun setCircularImage(circularBitmap: Bitmap) {
        val task = target as DispatchTask
        // Target is a task whose own target is a SessionHolder, and its secondary view is the
        // story item that receives the icon.
        val resources = ((task.target as SessionHolder).secondary as StoryItemView).resources
        // The drawable is circular, and CENTER_CROP fills the icon bounds before the circle is
        // clipped.
        val drawable = RoundedBitmapDrawableFactory.create(resources, circularBitmap).apply {
            isCircular = true
        }
        val holder = task.target as SessionHolder
        (holder.secondary as StoryItemView).icon.scaleType = ImageView.ScaleType.CENTER_CROP
        (holder.secondary as StoryItemView).icon.setImageDrawable(drawable)
    }

    override fun createDataFetcher(loaderFactory: HorizontalArticleHolder): DataLoader {
        // The loader type follows the kind. Kind 12 wraps the AdsManager built in the one-argument
        // constructor, and every kind not listed needs a ConfirmListener target, such as the one
        // kind 15 creates.
        return when (kind) {
            12 -> CachedDataLoader(
                target as AdsManager,
                1
            )

            // The asset loader receives this wrapper as well as the AssetManager held in target.
            11 -> AssetDataLoader(
                0,
                target as AssetManager,
                this
            )

            14 -> CategoryDetailHolder(this)
            else -> UrlDataLoader(target as ConfirmListener)
        }
    }

    override fun createUriFetcher(uri: Uri): DataFetcher<*> {
        // Target must be the ContentResolver that the fetcher opens the uri through.
        return StreamLocalUriFetcher(target as ContentResolver, uri)
    }

    override fun createAssetFetcher(assets: AssetManager, key: String): DataFetcher<*> {
        return StreamAssetPathFetcher(assets, key)
    }

    override fun create(): Any {
        // Copies the factory's executors, listeners and pool into a new job. Each cast allows
        // null, so an absent field reaches LoadJob as null rather than failing here.
        val factory = target as JobFactory
        return LoadJob(
            factory.downloadGate as TaskExecutor?,
            factory.previewTrigger as TaskExecutor?,
            factory.indexProvider as TaskExecutor?,
            factory.thumbnailPaintState as TaskExecutor?,
            factory.animationCallDebounceProvider as JobListener?,
            factory.timeoutHandler as JobListener?,
            factory.dataProvider as Pools.Pool<*>?
        )
    }

    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val data = data as InputStream
        var fos: FileOutputStream? = null
        // Borrows a 64 KiB buffer from the pool, and the finally block returns it on every path,
        // including failure.
        val buffer = (target as ByteArrayPool).get(65536, ByteArray::class.java) as ByteArray
        return try {
            fos = FileOutputStream(file)
            var bytesRead: Int = -1
            // Copies chunk by chunk until read reports -1. A 150000-byte stream takes three reads:
            // 65536, 65536 and 18928.
            while (data.read(buffer).also { bytesRead = it } != -1) {
                fos.write(buffer, 0, bytesRead)
            }
            fos.close()
            // The input stream is never closed here, so closing it is left to the caller.
            true
        } catch (e: IOException) {
            // An I/O failure is logged only when debug logging is enabled for the tag, and is
            // reported as false rather than thrown.
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            false
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                    // Do nothing.
                }
            }

            (target as ByteArrayPool).put(buffer)
        }
    }

    override fun readUnsignedShort(): Int {
        // Big-endian: the first byte read is the high byte, so the bytes 0x01 then 0x02 give 258.
        // End of stream propagates from readByte.
        return (readByte().toInt() shl 8) or readByte().toInt()
    }

    /**
     * Keeps reading until length bytes are in buf or the stream ends, and returns how many bytes
     * arrived. This can be fewer than length, for example 10 of 16 if the stream ends early.
     */
    override fun readFully(buf: ByteArray, length: Int): Int {
        var offset = 0
        var bytesRead: Int = 0

        while (offset < length) {
            bytesRead = (target as InputStream).read(buf, offset, length - offset)
            if (bytesRead == -1) {
                break
            }
            offset += bytesRead
        }

        // Throws only when the stream was already exhausted and nothing was read. A partial read
        // returns its count instead.
        if (offset == 0 && bytesRead == -1) {
            throw EndOfStreamException()
        }

        return offset
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsData): WindowInsetsData {
        when (kind) {
            3 -> {
                val layout = target as CoordinatorLayout
                // Layout and redraw work happens only when the insets differ from the last ones
                // seen.
                // The layout's own fields are private: reached by reflection under their names.
                val lastInsets = CoordinatorLayout::class.java.getDeclaredField("mLastInsets").apply { isAccessible = true }
                val drawStatusBar = CoordinatorLayout::class.java.getDeclaredField("mDrawStatusBarBackground").apply { isAccessible = true }
                // Insets equal to the last ones seen skip all of the work below, but are still
                // returned.
                if (!Objects.equals(layout.lastWindowInsets, insets)) {
                    lastInsets.set(layout, insets)

                    // A positive top inset turns on status-bar background drawing. The layout
                    // skips drawing only when there is neither that background nor a view
                    // background.
                    drawStatusBar.setBoolean(layout, insets.getSystemWindowInsetTop() > 0)
                    layout.setWillNotDraw(!drawStatusBar.getBoolean(layout) && layout.background == null)

                    var impl = insets
                    if (!impl.isConsumed()) {
                        // Children are offered the insets in index order, but only those that fit
                        // system windows and have a behavior. Dispatch stops at the first behavior
                        // that consumes them.
                        for (index in 0 until layout.childCount) {
                            val childView = layout.getChildAt(index)
                            @Suppress("UNCHECKED_CAST")
                            val behavior = (childView.layoutParams as BehaviorLayoutParams).behavior as CoordinatorLayout.Behavior<View>?
                            if (childView.fitsSystemWindows && behavior != null) {
                                impl = behavior.onApplyWindowInsets(layout, childView, impl)
                                if (impl.isConsumed()) break
                            }
                        }
                    }

                    layout.requestLayout()
                }
                // The original insets are returned even if a child behavior consumed them.
                return insets
            }

            else -> {
                val bar = target as TransientBar
                // Records the bottom, left and right system-window insets on the bar, then lets
                // the bar recompute its margins from them. The top inset is not used.
                bar.extraBottomInset = insets.getSystemWindowInsetBottom()
                bar.extraLeftInset = insets.getSystemWindowInsetLeft()
                bar.extraRightInset = insets.getSystemWindowInsetRight()
                bar.updateMargins()
                return insets
            }
        }
    }

    /**
     * This and the next two getters read straight from the wrapped ContentInfo of kind 21.
     */
    override fun getFlags2(): Int {
        return (target as ContentInfo).flags
    }

    override fun getClip2(): ClipData {
        return (target as ContentInfo).clip
    }

    override fun getSource2(): Int {
        return (target as ContentInfo).source
    }

    override fun skip(howMany: Long): Long {
        // A negative request skips nothing and reports 0.
        if (howMany < 0) {
            return 0
        }

        var remainingToSkip = howMany
        while (remainingToSkip > 0) {
            // skip() may move fewer bytes than asked, or none. When it returns 0, one byte is read
            // to tell a stall from end of stream. If a byte comes back, it counts as one skipped.
            val numSkipped = (target as InputStream).skip(remainingToSkip)
            if (numSkipped > 0) {
                remainingToSkip -= numSkipped
            } else if ((target as InputStream).read() == -1) {
                // If the skip amount was positive and we're at the end of the stream, break from the loop now.
                break
            } else {
                remainingToSkip--
            }
        }

        // Reports the bytes actually passed. Asking for 10 on a 6-byte stream returns 6.
        return howMany - remainingToSkip
    }


    override fun provide(): Any {
        // Delegates to the wrapped provider, and turns a null result into an immediate
        // NullPointerException instead of passing it on.
        val value = (target as InstanceProvider).provide() as ProvidedValue?
        if (value == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return value
    }

    fun getViewBoundsJson(view: View?): JSONObject {
        // A null view yields all-zero bounds rather than an error.
        if (view == null) return JsonUtils.boundsJson(0, 0, 0, 0)
        val width = view.width
        val height = view.height
        // The shared IntArray target is overwritten on each call, so calls on one instance must
        // not overlap. A 200x50 view at screen position (30, 120) yields bounds (30, 120, 200,
        // 50).
        val location = target as IntArray
        view.getLocationOnScreen(location)

        return JsonUtils.boundsJson(
            location[0], location[1], width, height
        )
    }

    /**
     * InputStream.read gives 0..255, or -1 at end. The valid range fits in a Short unchanged, and
     * -1 becomes an EndOfStreamException.
     */
    override fun readByte(): Short {
        (target as InputStream).read().let {
            if (it != -1) {
                return it.toShort()
            }

            throw EndOfStreamException()
        }
    }

    /**
     * Synchronized on the wrapper. The reader is cleared before it is queued, and the deque has no
     * size limit, so every recycled reader is kept.
     */
    @Synchronized
    fun recycle(event: GifHeaderReader) {
        event.clear()
        (target as ArrayDeque<GifHeaderReader>).offer(event)
    }

    /**
     * Fills the kind-26 map used by wrapMap. Null values are stored as null, and the listed
     * scalar, String and boxed-array types are stored as given.
     */
    fun putBoxedValues(values: HashMap<String, Any?>) {
        for ((key, value) in values) {
            val map = target as LinkedHashMap<String, Any?>
            map[key] = if (value == null) {
                null
            } else {
                // Primitive arrays are stored boxed; other supported types as they are
                when (value::class) {
                    Boolean::class, Byte::class, Int::class, Long::class, Float::class, Double::class, String::class,
                    Array<Boolean>::class, Array<Byte>::class, Array<Int>::class, Array<Long>::class,
                    Array<Float>::class, Array<Double>::class, Array<String>::class -> value

                    // Primitive arrays are copied into boxed arrays of the same length, so
                    // IntArray [1, 2] is stored as Array<Int> [1, 2].
                    BooleanArray::class -> {
                        val array = value as BooleanArray
                        Array(array.size) { array[it] }
                    }

                    ByteArray::class -> {
                        val array = value as ByteArray
                        Array(array.size) { array[it] }
                    }

                    IntArray::class -> {
                        val array = value as IntArray
                        Array(array.size) { array[it] }
                    }

                    LongArray::class -> {
                        val array = value as LongArray
                        Array(array.size) { array[it] }
                    }

                    FloatArray::class -> {
                        val array = value as FloatArray
                        Array(array.size) { array[it] }
                    }

                    DoubleArray::class -> {
                        val array = value as DoubleArray
                        Array(array.size) { array[it] }
                    }

                    else -> {
                        // Any other type aborts the loop. Entries copied before it stay in the
                        // map, and HashMap iteration order decides which ones those are.
                        throw IllegalArgumentException("Key " + key + " has invalid type " + value::class)
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun obtainCollection(
            rowCount: Int, columnCount: Int, selectionMode: Int, hierarchical: Boolean
        ): PaymentWrapper {
            // Wraps the platform collection info as kind 23. The arguments are reordered to match
            // the platform obtain signature, which takes hierarchical before selectionMode.
            return PaymentWrapper(
                AccessibilityNodeInfo.CollectionInfo.obtain(
                    rowCount, columnCount, hierarchical, selectionMode
                ),
                23
            )
        }
    }


}
