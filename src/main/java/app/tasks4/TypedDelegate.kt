/*
 * Wraps one object in target and, according to the kind code each constructor sets, acts as a
 * Retrofit callback or body converter, a Gson object constructor, a provider, a DataStore
 * delegate, a RecyclerView layout helper, an ad progress source, a deep-link listener, a
 * credential-provider finder or a drawable-to-bitmap renderer. Each method casts target to the
 * type it needs, so a delegate only works through the methods that match the object it was built
 * with. Several constructors start with a null target and fill it in their body, and selectCache
 * fills it lazily on first use. Of the overridden methods, only provide, convert and construct
 * branch on kind; the rest depend solely on target's runtime type.
 */
package app.tasks4

import androidx.media3.common.util.Util as AppConstants

import androidx.media3.common.FlagSet.Builder as FlagSet
import holders.HorizontalArticleHolder

import store.CategoryBannerHolder
import store.FileStore
import store.FileStoreSession
import store.StoreProvider

import audio.AudioAttributesApi29
import spatial.AudioAttributesApi32

import app.sessions.ArticleListHolder

import ads.AdPlayerBridge
import retrofit2.Call as ApiCall
import retrofit2.Callback as ApiCallback
import retrofit2.Response as ApiResponse
import retrofit2.Converter as BodyConverter
import retrofit2.Invocation as CallInvocation
import bitmaps.BitmapConfigs
import io.branch.referral.PrefHelper as BranchLog
import io.branch.referral.Branch as BranchSession
import io.branch.referral.Branch.BranchReferralInitListener as DeepLinkListener
import cache.Cache
import cache.CacheSelector
import cache.DefaultCache
import cache.NoOpCache
import callbacks.ScheduleCallback
import com.google.firebase.inject.Provider as ComponentProvider
import androidx.credentials.CredentialProvider
import datastore.Action
import androidx.datastore.core.CorruptionException as DataEvent
import datastore.DataHandler
import datastore.DataStore
import io.branch.referral.Branch.BranchUniversalReferralInitListener as DeepLinkCallback
import datastore.preferences.EditCoroutine
import app.errors.LibraryException
import flows.DataFlow
import imagecache.MemoryCache
import inject.Provider
import inject.WrappingProvider
import com.google.gson.JsonIOException as JsonError
import com.google.gson.Gson as JsonMapper
import com.google.gson.TypeAdapter as TypeReader
import com.google.gson.stream.JsonReader as JsonTokenReader
import com.google.gson.stream.JsonToken as TokenType
import io.branch.referral.BranchError as LinkError
import androidx.media3.common.Player as PlayerController
import coil.bitmap.BitmapPool
import com.google.gson.internal.ObjectConstructor as ParamProvider
import com.google.gson.internal.reflect.ReflectionHelper
import coil.decode.DecodeUtils as SizeCalculator
import transforms.EventTransformer
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Event as EventRecord
import com.google.android.datatransport.TransportFactory
import values.ValueHolder

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.os.BaseBundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.leanback.widget.H_2
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.t0_2
import androidx.work.impl.WorkDatabase

import coil.size.OriginalSize
import coil.size.PixelSize
import coil.size.Scale
import coil.size.Size

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.android.gms.tasks.OnSuccessListener
import com.cyratra.android.tblnative.TBLRecommendationRequestCallback
import com.cyratra.android.tblnative.TBLRecommendationsResponse
import com.bradano.signup.activities.SignUpActivity

import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.LinkProperties

import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.util.Collections
import java.util.EnumMap
import java.util.Optional
import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.Continuation

import okhttp3.Headers
import okhttp3.Request
import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// One class serving many callback roles: [kind] selects the behaviour, [target] holds the wrapped object.
class TypedDelegate : ContentProgressProvider, Provider, OnSuccessListener<Any?>, CacheSelector, DeepLinkListener, H_2, t0_2,
    TBLRecommendationRequestCallback, DataStore, ParamProvider<Any>, DataHandler, ApiCallback<Any?>,
    BodyConverter<ResponseBody, Any?> {
    /**
     * Kind selects the branch in provide, convert and construct. Target is cast at each use
     * to whatever that method expects, and a mismatch throws ClassCastException.
     */
    constructor(
        target: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.target = target
    }

    /**
     * Copies the holder's entries into a new HashMap and wraps that copy read-only, so later
     * changes to holder.entries are not seen through this delegate.
     */
    constructor(
        holder: HorizontalArticleHolder
    ) : this(target = Collections.unmodifiableMap(HashMap(holder.entries)), kind = 17)


    /**
     * Kind 2 wraps a new kind-6 delegate over the StoreProvider in a WrappingProvider and builds a
     * CategoryBannerHolder from it; since 6 has no branch here, that inner delegate's provide
     * takes the else path. Kind 4 opens a FileStoreSession on the store the wrapped provider
     * returns, kind 5 unwraps a ValueHolder, and every other kind forwards to target as a
     * Provider.
     */
    override fun provide(): Any? {
        return when(kind){
            2-> {
                val delegate = TypedDelegate(target as StoreProvider, 6)
                val provider = WrappingProvider(delegate)
                CategoryBannerHolder(provider)
            }
            4-> {
                val store = (target as WrappingProvider).provide()
                FileStoreSession(store as FileStore)
            }
            5-> (target as ValueHolder).value
            else -> (target as Provider).provide()
        }
    }


    /**
     * Builds a value from the code alone: 9 fills a JSONObject of integer options, 13 creates an
     * empty FlagSet builder and 24 a ConcurrentHashMap, while any other code, 28 included, leaves
     * target null.
     */
    constructor(
        i: Int
    ) : this(target = null, kind = i) {
        when(i){
            9-> {
                val obj = JSONObject()
                // target has to be set before the putJsonInt calls, because that helper reads the
                // object back from target.
                target = obj

                putJsonInt(0,"autoplay")
                putJsonInt(0,"mute")
                putJsonInt(0,"controls")
                putJsonInt(1,"enablejsapi")
                putJsonInt(0,"fs")
                // The one string option goes through the same conversion as the integer ones,
                // turning a JSONException into an unchecked RuntimeException.
                try {
                    obj.put("origin","https://www.youtube.com");
                } catch (e: JSONException) {
                    throw RuntimeException("Illegal JSON value origin: https://www.youtube.com");
                }
                putJsonInt(0,"rel")
                putJsonInt(0,"showinfo")
                putJsonInt(3, "iv_load_policy")
                putJsonInt(1, "modestbranding")
                putJsonInt(0, "cc_load_policy")
            }

            13-> {
                target = FlagSet()
            }

            24-> {
                target = ConcurrentHashMap<Any, Any>()
            }

            28-> {
                ArrayList<Any>()
            }
        }
    }

    constructor(
        workDatabase: WorkDatabase
    ) : this(target = workDatabase, kind = 16)

    /**
     * Kind 20 keeps a one-argument function that invokeFunction later calls with a
     * CorruptionException.
     */
    constructor(
        function: (Any?) -> Any?
    ) : this(target = function, kind = 20)

    /**
     * Wraps the caller's suspending transform in an EditCoroutine and hands it, together with the
     * caller's continuation, to the Action in target, returning whatever that call returns.
     */
    override fun executeWithContinuation(
        transform: Function2<Any?, Continuation<Any?>, Any?>,
        continuation: Continuation<Any?>
    ): Any? {
        val edit =
            EditCoroutine(
                transform,
                null
            )
        return (target as Action).executeWithContinuation(
            edit,
            continuation
        )
    }

    /**
     * Start edge of a child including its margin: the decorated left, which already contains
     * item-decoration insets, minus leftMargin; a decorated left of 40 with an 8 px margin gives
     * 32. Layout params of any other class throw ClassCastException.
     */
    override fun c(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as RecyclerView.LayoutParams
        return (target as RecyclerView.LayoutManager).getDecoratedLeft(view) - layoutParams.leftMargin
    }

    /**
     * Start bound of the usable area is the layout manager's left padding.
     */
    override fun e(): Int {
        return (target as RecyclerView.LayoutManager).paddingLeft
    }

    /**
     * result is the list of file names to keep. A stored file is deleted only when its name is
     * missing from that list and its recorded version differs from the store's current version
     * code; with current version 12, an unlisted file recorded at 11 is deleted, while an unlisted
     * file at 12 or any listed file survives.
     */
    override fun onSuccess(result: Any?) {
        val list = result as List<Any?>
        val store = target as FileStore
        val currentVersion = store.versionInfo.getVersionCode()
        for (file in store.listFiles() as ArrayList<File>) {
            if (!list.contains(file.name) && FileStore.readVersion(file) != currentVersion) {
                FileStore.delete(file)
            }
        }
    }


    /**
     * Resumes the suspended caller held in target exactly once per response: success with the
     * body, or failure. A non-2xx response fails with a LibraryException built from the response,
     * and a 2xx with a null body fails with a KotlinNullPointerException naming the declaring
     * interface and method.
     */
    override fun onResponse(call: ApiCall<Any?>, response: ApiResponse<Any?>) {
        val successful = response.isSuccessful
        val continuation = target as Continuation<Any?>
        if (successful) {
            val body =
                response.body()
            if (body == null) {
                val request: Request = call.request()
                // The Invocation tag on the request carries the service method for the message;
                // the !! throws from this callback if that tag is absent.
                val invocation =
                    CallInvocation::class.java.cast(request.tag(CallInvocation::class.java))!!
                val method: Method = invocation.method()
                val declaringClass: Class<*> = method.declaringClass
                val s = "Response from " + declaringClass.name + "." + method.name + " was null but response body type was declared as non-null"
                continuation.resumeWith(
                    Result.failure(
                        KotlinNullPointerException(s)
                    )
                )
            } else {
                continuation.resumeWith(Result.success(body))
            }
        } else {
            continuation.resumeWith(Result.failure(LibraryException(response)))
        }
    }

    /**
     * target must be the kind-24 map keyed by view hashCode. The result is true only when a tag is
     * stored for the view and equals s, so a null view, a missing entry or a null s all give
     * false.
     */
    fun isImageTagged(
        view: ImageView?,
        s: String?
    ): Boolean {
        return if (view != null) {
            val tag = (target as ConcurrentHashMap<Any, Any>)[view.hashCode()] as String?
            tag != null && tag == s
        } else false
    }



    /**
     * End bound of the usable area: width minus right padding, so a width of 1080 with 16 px
     * padding gives 1064.
     */
    override fun m(): Int {
        val layoutManager = target as RecyclerView.LayoutManager
        return layoutManager.width - layoutManager.paddingRight
    }

    override fun n(index: Int): View? {

        return (target as RecyclerView.LayoutManager).getChildAt(index)
    }

    /**
     * If the request in target has a pending g, calls b(1) on it and sets g to null before
     * forwarding the failure to j, so a later callback finds no pending g to call again.
     */
    override fun onRecommendationsFailed(e: Throwable?) {
        val nativeRequest = (target as com.cyratra.android.tblnative.i)
        val pending: com.cyratra.android.tblnative.a_2? = nativeRequest.g
        if (pending != null) {
            (pending as com.cyratra.android.tblnative.j_2).b(1)
            nativeRequest.g = null
        }
        nativeRequest.j.onRecommendationsFailed(e)
    }

    /**
     * Adapts a plain init listener to the universal callback in target. On error only the error is
     * passed on. Otherwise the latest referring params are read twice: once to build a
     * BranchUniversalObject and once to fill LinkProperties, each only when +clicked_branch_link
     * is present and true. A missing session or an exception in either step leaves that value
     * null, or properties partly filled, and the callback then receives both values with the null
     * error.
     */
    override fun onInitFinished(data: JSONObject?, error: LinkError?) {
        val callback = target as DeepLinkCallback
        var properties: LinkProperties? = null
        if (error != null) {
            callback.onInitFinished(null, null, error)
        } else {
            val session = BranchSession.getInstance()
            val universalObject: BranchUniversalObject? = if (session != null) {
                try {
                    session.getLatestReferringParams()
                    if (session.getLatestReferringParams().has("+clicked_branch_link") && session.getLatestReferringParams().getBoolean("+clicked_branch_link")) {
                        BranchUniversalObject.createInstance(session.getLatestReferringParams())
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    BranchLog.Debug(e.message)
                    null
                }
            } else {
                null
            }
            val latestSession = BranchSession.getInstance()
            if (latestSession != null) {
                latestSession.getLatestReferringParams()
                val params = latestSession.getLatestReferringParams()
                try {
                    if (params.has("+clicked_branch_link") && params.getBoolean("+clicked_branch_link")) {
                        properties = LinkProperties()
                        if (params.has("~channel")) {
                            properties.setChannel(params.getString("~channel"))
                        }
                        if (params.has("~feature")) {
                            properties.setFeature(params.getString("~feature"))
                        }
                        if (params.has("~stage")) {
                            properties.setStage(params.getString("~stage"))
                        }
                        if (params.has("~campaign")) {
                            properties.setCampaign(params.getString("~campaign"))
                        }
                        if (params.has("~duration")) {
                            properties.setDuration(params.getInt("~duration"))
                        }
                        // $match_duration is read after ~duration, so when both are present its
                        // value is the one kept.
                        if (params.has("\$match_duration")) {
                            properties.setDuration(params.getInt("\$match_duration"))
                        }
                        if (params.has("~tags")) {
                            val jsonArray: JSONArray = params.getJSONArray("~tags")
                            for (i in 0 until jsonArray.length()) {
                                val string: String = jsonArray.getString(i)
                                properties.addTag(string)
                            }
                        }
                        // Every key beginning with $, including $match_duration, is also copied as
                        // a control parameter.
                        val keys = params.keys()
                        while (keys.hasNext()) {
                            val next = keys.next()
                            if (next.startsWith("$")) {
                                val string = params.getString(next)
                                properties.addControlParameter(next, string)
                            }
                        }
                    }
                } catch (e: Exception) {
                    BranchLog.Debug(e.message)
                }
            }
            callback.onInitFinished(universalObject, properties, error)
        }
    }

    /**
     * Same steps as the failure path, except that b is called with 0 before the response goes to
     * j.
     */
    override fun onRecommendationsFetched(response: TBLRecommendationsResponse?) {
        val nativeRequest = (target as com.cyratra.android.tblnative.i)
        val pending: com.cyratra.android.tblnative.a_2? = nativeRequest.g
        if (pending != null) {
            (pending as com.cyratra.android.tblnative.j_2).b(0)
            nativeRequest.g = null
        }
        nativeRequest.j.onRecommendationsFetched(response)
    }


    /**
     * Mirror of c: decorated right plus rightMargin, so a decorated right of 200 with an 8 px
     * margin gives 208.
     */
    override fun o(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as RecyclerView.LayoutParams
        return (target as RecyclerView.LayoutManager).getDecoratedRight(view) + layoutParams.rightMargin
    }

    /**
     * Kind 26 runs the converter in target and wraps its result in Optional, so a null conversion
     * becomes an empty Optional. Any other kind reads with the Gson TypeAdapter in target in
     * strict mode, then requires END_DOCUMENT, so trailing content such as a second JSON value
     * raises JsonIOException; the finally block closes the body on both success and failure.
     */
    override fun convert(value: ResponseBody): Any? {
        when (kind) {
            26 -> {
                val body = value as ResponseBody
                return Optional.ofNullable((target as BodyConverter<ResponseBody, *>).convert(body))
            }
            else -> {
                val body = value as ResponseBody
                val reader = body.charStream()
                val jsonReader = JsonTokenReader(reader)
                jsonReader.isLenient = false
                try {
                    val result = (target as TypeReader<*>).read(jsonReader)
                    if (jsonReader.peek() != TokenType.END_DOCUMENT) {
                        throw JsonError("JSON document was not fully consumed.")
                    }
                    return result
                } finally {
                    body.close()
                }
            }
        }
    }

    /**
     * Reports the player's position against its duration. While the bridge has no player, or the
     * duration is zero or negative, it returns VIDEO_TIME_NOT_READY.
     */
    override fun getContentProgress(): VideoProgressUpdate {
        val player =
            ((target as AdPlayerBridge).player as PlayerController?)
        return if (player != null && player.getDuration() > 0L) {
            VideoProgressUpdate(player.getCurrentPosition(), player.getDuration())
        } else {
            VideoProgressUpdate.VIDEO_TIME_NOT_READY
        }
    }

    override fun getData(): DataFlow {
        val flow = (target as Action).data

        return  flow
    }

    /**
     * Passes the corruption exception to the function stored by the kind-20 constructor and
     * returns whatever that function produces.
     */
    override fun invokeFunction(event: DataEvent): Any? {
        return (target as Function1<Any?, Any?>).invoke(
            event
        )
    }

    /**
     * Only the TypeAdapter is kept as target; kind 29 sends convert down its strict JSON branch.
     */
    constructor(
        mapper: JsonMapper,
        reader: TypeReader<*>
    ) : this(target = reader, kind = 29)

    /**
     * Every mode except 5 gets the same DefaultCache, created on the first request and reused from
     * target afterwards; mode 5 gets the shared NoOpCache and does not trigger that creation.
     */
    override fun selectCache(mode: Int): Cache {
        return if(mode != 5){
            var cache = target as DefaultCache?
            if(cache == null){
                cache = DefaultCache()
                target = cache
            }

            cache
        }else NoOpCache.INSTANCE
    }

    /**
     * Converts Media3 audio attributes to the platform AudioAttributes and stores the built object
     * in target. Capture policy is copied only on API 29 and above and spatialization behavior
     * only on 32 and above, because those builder setters are not available earlier; each
     * configure call runs on the same builder first.
     */
    constructor(
        attributes: androidx.media3.common.AudioAttributes
    ) : this(target = null, kind = 12) {
        val builder = AudioAttributes.Builder()
        val configured = builder.setContentType(attributes.contentType).setFlags(attributes.flags).setUsage(attributes.usage)
        val sdkInt = AppConstants.SDK_INT
        if (sdkInt >= 29) {
            AudioAttributesApi29.configure(configured)
            configured.setAllowedCapturePolicy(attributes.allowedCapturePolicy)
        }
        if (sdkInt >= 32) {
            AudioAttributesApi32.configure(configured)
            configured.setSpatializationBehavior(attributes.spatializationBehavior)
        }
        target = configured.build()
    }

    /**
     * Scans this app's declared services for the credential-provider meta-data key and loads each
     * class name found through a constructor taking a Context. Classes that fail to load or
     * construct, or that report being unavailable on the device, are skipped. The result is the
     * single available provider, or null when none is available or when a second one is found,
     * which is logged first.
     */
    fun findCredentialProvider(): CredentialProvider? {
        val context: Context = target as SignUpActivity
        val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 132)
        val classNames = ArrayList<String>()
        val services: Array<ServiceInfo>? = packageInfo.services
        if (services != null) {
            for (info in services) {
                val metaData: BaseBundle? = info.metaData
                if (metaData != null) {
                    val string = metaData.getString("androidx.credentials.CREDENTIAL_PROVIDER_KEY")
                    if (string != null) {
                        classNames.add(string)
                    }
                }
            }
        }
        val names = classNames.toList()
        val empty = names.isEmpty()
        var provider: CredentialProvider? = null
        if (empty) {
            return null
        }
        var available: CredentialProvider? = null
        for (name in names as List<String>) {
            try {
                val instance = Class.forName(name).getConstructor(Context::class.java).newInstance(context)
                val candidate = instance as CredentialProvider
                if (!candidate.isAvailableOnDevice()) {
                    continue
                }
                if (available == null) {
                    available = candidate
                    continue
                }
                Log.i("CredProviderFactory", "Only one active OEM CredentialProvider allowed")
            } catch (e: Throwable) {
                continue
            }
            // A second available provider means no single provider can be chosen
            return provider
        }
        provider = available
        return provider
    }

    /**
     * Transport or conversion failures resume the caller with the throwable unchanged.
     */
    override fun onFailure(call: ApiCall<Any?>, t: Throwable) {
        (target as Continuation<Any?>).resumeWith(Result.failure(t))
    }
    /**
     * Kind 21 builds an empty EnumMap for a declared map type whose first type argument must be a
     * raw Class, so a type like EnumMap<Color, String> gives an EnumMap keyed by Color, and
     * anything else raises JsonIOException. Any other kind calls the stored no-arg Constructor; an
     * InvocationTargetException is unwrapped so that the constructor's own exception becomes the
     * cause.
     */
    override fun construct(): Any {
        return when(kind){
            21-> {
                val mapType = target as Type
                if (mapType !is ParameterizedType) {
                    throw JsonError("Invalid EnumMap type: $mapType")
                }
                val type = mapType.actualTypeArguments[0]
                if (type !is Class<*>) {
                    throw JsonError("Invalid EnumMap type: $mapType")
                }
                // The enum key type is only known at runtime
                EnumMap<Nothing, Any?>(
                    type as Class<Nothing>
                )
            }

            else->{
                val constructor = target as Constructor<*>
                try {
                    constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(
                            constructor
                        ) + "' with no args", e
                    )
                } catch (e: InvocationTargetException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(
                            constructor
                        ) + "' with no args", e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.10). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
        }

    }

    /**
     * target must provide a TransportFactory. Each call fetches the FIREBASE_APPQUALITY_SESSION
     * transport for ArticleListHolder payloads with JSON encoding and an EventTransformer built
     * from this delegate and 18, then schedules the session as one event with a ScheduleCallback
     * built with 29.
     */
    fun logSession(session: ArticleListHolder) {
        val factory = (target as ComponentProvider<*>).get() as TransportFactory
        val encoding =
            Encoding.of(
                "json"
            )
        val transformer = EventTransformer(this, 18)
        factory.getTransport(
            "FIREBASE_APPQUALITY_SESSION",
            ArticleListHolder::class.java,
            encoding,
            transformer
        ).schedule(
            EventRecord.ofData(
                session
            ),
            ScheduleCallback(29)
        )
    }

    /**
     * Unlike target, kind never changes after construction, so a delegate keeps taking the same
     * branch for its whole life.
     */
    val kind: Int


    /**
     * Uses the larger memory class when that bit of the application flags is set. The
     * multiplication is done in Long so large classes cannot overflow before the division; a class
     * of 256 gives 256 × 1048576 / 7 = 38347922 bytes.
     */
    constructor(
        context: Context
    ) : this(target = null, kind = 19) {
        val activityManager = context.getSystemService("activity") as ActivityManager
        val memoryClass: Int = if ((context.applicationInfo.flags and 0x100000) != 0) {
            activityManager.largeMemoryClass
        } else {
            activityManager.memoryClass
        }
        // A seventh of the app's memory class, in bytes
        val cacheSize = (memoryClass * 1048576L / 7L).toInt()
        target = MemoryCache(
                cacheSize, 0)

    }

    /**
     * When isNonZero is false the builder is left as it is; a flag that was already added is not
     * removed.
     */
    fun applyFlag(
        flag: Int,
        isNonZero: Boolean
    ) {
        (target as FlagSet).let {
            if(isNonZero) {
                it.add(
                    flag
                )
            }
        }

    }

    /**
     * Mutable because several constructors and selectCache assign it after construction; its
     * runtime type must match whichever method is called.
     */
    var target: Any?

    fun putJsonInt(value:Int,key: String){
        // Requires target to already be a JSONObject, as the kind-9 constructor arranges before
        // calling this.
        val obj = target as JSONObject
        try {
            obj.put(key, value)
        } catch (e: JSONException) {
            throw RuntimeException("Illegal JSON value $key: $value");
        }
    }

    /**
     * Returns the drawable's own bitmap when it already fits: its config must match the request,
     * with hardware configs compared as ARGB_8888, and inexact size must be allowed, the original
     * size requested, or its size must equal the computed target size. Otherwise it renders into a
     * bitmap from the pool in target at a size computed from the intrinsic dimensions.
     */
    fun drawToBitmap(
        drawable: Drawable,
        config: Bitmap.Config,
        size: Size,
        scale: Scale,
        allowInexactSize: Boolean
    ): Bitmap {
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            if (bitmap.config == (if (BitmapConfigs.isHardware(config)) Bitmap.Config.ARGB_8888 else config) &&
                (allowInexactSize || size is OriginalSize || size == SizeCalculator.computePixelSize(
                    bitmap.width, bitmap.height, size, scale
                ))
            ) {
                return bitmap
            }
        }
        val mutate = drawable.mutate()
        val headers: Headers = Headers.headersOf()
        val isBitmapDrawable = mutate is BitmapDrawable
        var bitmapHeight: Int? = null
        val widthSource: BitmapDrawable? = if (isBitmapDrawable) mutate as BitmapDrawable else null
        val bitmapWidth: Int? = widthSource?.bitmap?.width
        var intrinsicWidth = bitmapWidth ?: mutate.intrinsicWidth
        val fallbackSize = 512
        // A drawable without an intrinsic size reports -1, so a -1 × -1 vector is treated as 512 ×
        // 512 before scaling to the requested size.
        if (intrinsicWidth <= 0) {
            intrinsicWidth = 512
        }
        val heightSource: BitmapDrawable? = if (isBitmapDrawable) mutate as BitmapDrawable else null
        if (heightSource != null) {
            val sourceBitmap = heightSource.bitmap
            if (sourceBitmap != null) {
                bitmapHeight = sourceBitmap.height
            }
        }
        val intrinsicHeight = bitmapHeight ?: mutate.intrinsicHeight
        val pixelSize: PixelSize = SizeCalculator.computePixelSize(
            intrinsicWidth, if (intrinsicHeight > 0) intrinsicHeight else fallbackSize, size, scale
        )

       (target as BitmapPool).let {
           // A software Canvas cannot draw into a hardware bitmap, so the pool is asked for
           // ARGB_8888 instead.
           val targetConfig = if (BitmapConfigs.isHardware(config)) Bitmap.Config.ARGB_8888 else config
           val width = pixelSize.width
           val height = pixelSize.height
           val result = it.get(width, height, targetConfig)
           val bounds: Rect = mutate.bounds
           val left = bounds.left
           val top = bounds.top
           val right = bounds.right
           val bottom = bounds.bottom
           // Drawing at the full bitmap size needs temporary bounds; the original bounds are
           // restored afterwards, so callers still see the bounds they set.
           mutate.setBounds(0, 0, width, height)
           mutate.draw(Canvas(result))
           mutate.setBounds(left, top, right, bottom)
           return result

       }
    }

}
