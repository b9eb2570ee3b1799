/*
 * Converts ad configuration JSON into advertising config objects and back, and converts media
 * sources, UI control flags and external metadata to or from JSON. parseConfigString and
 * parseConfigJson choose a VAST, IMA or DAI builder from the client value, with readAdFields and
 * parseSchedule filling VAST builders, while adConfigToJson, writeAdFields and adRulesToJson go
 * the other way. The class also implements many small interfaces whose behaviour depends on the
 * kind field, which the constructor fixes: get() picks what to create from it, and both media
 * initializers pick the descriptor type from it. Most of the other interface methods return their
 * input or null, or do nothing. The companion holds stateless converters and a suspending
 * credential lookup.
 */
package app.ads

import B1.z_2
import ads.config.AdvertisingConfigBase
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.fragment.app.h0_2
import builders.DaiConfigBuilder
import builders.ImaConfigBuilder
import com.jwplayer.pub.api.configuration.ads.AdRules
import com.jwplayer.pub.api.configuration.ads.VastAdvertisingConfig
import com.jwplayer.pub.api.configuration.ads.VmapAdvertisingConfig
import com.jwplayer.pub.api.media.playlists.ExternalMetadata
import com.jwplayer.pub.api.media.playlists.MediaSource
import com.bradano.signup.activities.SignUpActivity
import common.OmidSettings
import common.SimpleThreadFactory
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException as ProviderConfigurationException
import credentials.CallbackExecutor
import credentials.CredentialCallback
import androidx.credentials.GetCredentialRequest as CredentialRequest
import androidx.credentials.CredentialProvider as CredentialSource
import credentials.FrameworkCredentialSource
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as OpenHelperConfiguration
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as OpenHelperFactory
import com.bumptech.glide.load.Key as CacheKey
import com.bumptech.glide.load.engine.cache.DiskCache as FileCache
import executors.ExecutorTracker
import flags.PlayerFlags
import hosts.HostComponent
import imasettings.ImaSettingsParser
import insets.InsetsBridge
import instances.StateHolder
import instances.StateRegistry
import kotlinx.coroutines.suspendCancellableCoroutine
import legacyinsets.LegacyInsetsBridge
import listeners.Listener
import listeners.ValueListener
import com.bumptech.glide.load.model.MultiModelLoaderFactory as LoaderRegistry
import com.bumptech.glide.load.model.GlideUrl as RemoteAddress
import com.bumptech.glide.load.model.ModelLoader as SourceLoader
import com.bumptech.glide.load.model.ModelLoaderFactory as SourceLoaderFactory
import com.bumptech.glide.load.model.stream.UrlLoader as StreamLoader
import logging.LogRedactor
import app.tasks4.TypedDelegate as ProviderLocator
import media.MediaTypes
import mediasource.MediaSourceBuilder
import mediatype.MediaTypeNames
import com.bumptech.glide.load.Option.CacheKeyUpdater as KeyUpdater
import ordinals.Ordinals
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import playback.PlaybackHook
import player.ui.ControlElement
import providers.InstanceProvider
import schedule.ScheduleParser
import com.facebook.LoggingBehavior as LogCategory
import sdk.SdkSettings
import sqlite.SqliteOpenHelper
import switchmaps.ClientSwitchMap
import timing.TimeSource
import vast.VastConfigBuilder
import vast.VastCustomizations
import video.MediaInitializer
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.regex.Pattern

/**
 * Parses and serializes advertising, media source and UI flag configurations.
 * It also serves several small roles, selected by [kind].
 */
class AdConfigMapper : FileCache, OpenHelperFactory, KeyUpdater<Any?>, TimeSource, SourceLoaderFactory<java.net.URL, InputStream>,
    MediaInitializer, ValueListener, Listener, InstanceProvider, PlaybackHook {

    /**
     * Set once by a constructor and never changed; get(), initializeExtractor and
     * initializeRetriever branch on it, and every constructor except the Int one fixes a constant
     * here whatever its arguments are.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The flag argument is not read; true and false both give kind 20.
     */
    constructor(flag: Boolean) {
        kind = 20
    }

    constructor(view: View) {
        kind = 19
        // From API 30 an InsetsBridge is made and given the view, below that a LegacyInsetsBridge;
        // the mapper keeps no reference to either object.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsBridge(view).view = view
        } else {
            LegacyInsetsBridge(view)
        }
    }

    /**
     * Neither argument is read; the only effect is kind 22.
     */
    constructor(host: HostComponent, manager: h0_2) {
        kind = 22
    }

    constructor(
        scheduleParser: ScheduleParser,
        settingsParser: ImaSettingsParser,
        otherScheduleParser: ScheduleParser,
        otherSettingsParser: ImaSettingsParser
    ) {
        // None of the four parsers is kept; only kind is set.
        kind = 15
    }

    constructor(activity: SignUpActivity) {
        // The activity is not stored; only kind is set.
        kind = 24
    }

    override fun get(): Any {
        // Kinds 25 and 26 each get a new StateHolder or StateRegistry. Every other kind, including
        // those fixed by the secondary constructors, gets a separate single-thread executor on
        // each call, registered with ExecutorTracker before it is returned.
        return when (kind) {
            25 -> StateHolder()
            26 -> StateRegistry()
            else -> {
                val service: ExecutorService = Executors.newSingleThreadExecutor(SimpleThreadFactory(2))
                ExecutorTracker.track(service)
                service
            }
        }
    }

    /**
     * Writes nothing into the digest, so this option leaves any cache key it takes part in
     * unchanged.
     */
    override fun update(keyBytes: ByteArray, value: Any, digest: MessageDigest) {}

    /**
     * Identity mapping: an input of 1500 comes back as 1500.
     */
    override fun adjust(time: Long): Long {
        return time
    }

    /**
     * Every lookup misses because put never calls its writer, so no file is ever stored; delete
     * and clear have nothing to remove.
     */
    override fun get(key: CacheKey): File? {
        return null
    }

    override fun onValue(value: Any?) {}

    override fun put(key: CacheKey, writer: FileCache.Writer) {}

    override fun delete(key: CacheKey) {}

    override fun clear() {}

    /**
     * Copies the five settings out of the configuration and builds a new SqliteOpenHelper on every
     * call; nothing is cached between calls.
     */
    override fun create(configuration: OpenHelperConfiguration): OpenHelper {
        val name = configuration.name
        val callback = configuration.callback
        val context = configuration.context
        val useNoBackupDirectory = configuration.useNoBackupDirectory
        val allowDataLossOnRecovery = configuration.allowDataLossOnRecovery
        return SqliteOpenHelper(context, name, callback, useNoBackupDirectory, allowDataLossOnRecovery)
    }

    @Throws(IOException::class)
    override fun initializeExtractor(extractor: MediaExtractor, source: Any) {
        // Kind 13 expects an AssetFileDescriptor and passes its start offset and length, because
        // an asset's descriptor can point into a larger file of which only that slice holds the
        // media. Every other kind casts to ParcelFileDescriptor and reads the whole file. A source
        // of the other type throws ClassCastException.
        when (kind) {
            13 -> {
                val descriptor = source as AssetFileDescriptor
                extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
            }
            else -> extractor.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
        }
    }

    override fun build(registry: LoaderRegistry): SourceLoader<java.net.URL, InputStream> {
        // Asks the registry for its GlideUrl to InputStream loader and wraps it, so URL models are
        // served by whatever loader the registry holds for that pair.
        return StreamLoader(registry.build(RemoteAddress::class.java, InputStream::class.java))
    }

    override fun teardown() {}

    override fun initializeRetriever(retriever: MediaMetadataRetriever, source: Any) {
        // Uses the same kind-to-descriptor rule as initializeExtractor, so a given kind treats its
        // source the same way in both places.
        when (kind) {
            13 -> {
                val descriptor = source as AssetFileDescriptor
                retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
            }
            else -> retriever.setDataSource((source as ParcelFileDescriptor).fileDescriptor)
        }
    }

    /**
     * Builds a [AdvertisingConfigBase] given a [JSONObject] with advertising configuration.
     */
    @Throws(JSONException::class)
    fun parseConfigJson(adConfig: JSONObject): AdvertisingConfigBase? {
        // With a null fallback, type stays null when client is absent; the conversion below then
        // decides whether the config can be built.
        val type = adConfig.optString("client", null)
        // && binds tighter than ||, so this is true when tag exists, or when schedule exists and
        // is a string. For an object holding only client and a schedule array it is false, and the
        // schedule is parsed into breaks.
        val hasTag = adConfig.has("tag") || adConfig.has("schedule") && adConfig.get("schedule") is String
        val builder: z_2
        val clientId: Int

        try {
            // Any IllegalArgumentException from converting the client value means no config is
            // built: the method returns null instead of throwing.
            clientId = com.google.android.gms.internal.pal.a_2.c(type)
        } catch (e: IllegalArgumentException) {
            return null
        }

        // Maps the client id to its branch
        when (ClientSwitchMap.cases[Ordinals.ordinal(clientId)]) {
            // Branch 1 builds with VastConfigBuilder; hasTag picks the constructor argument and
            // whether schedule becomes a single string or a list of parsed breaks.
            1 -> {
                if (hasTag) {
                    val vastBuilder = VastConfigBuilder(1)
                    builder = vastBuilder
                    builder.client = 1

                    // Reads the shared VAST fields before schedule is set, so schedule is the last
                    // builder field filled on this path.
                    readAdFields(adConfig, vastBuilder)

                    // A string schedule wins over tag: with tag "a" and schedule "b" the builder
                    // gets "b"; with only tag, it gets the tag value.
                    vastBuilder.schedule = if (adConfig.has("schedule") && adConfig.get("schedule") is String) {
                        adConfig.getString("schedule")
                    } else {
                        adConfig.optString("tag", null)
                    }
                } else {
                    val vastBuilder = VastConfigBuilder(0)
                    builder = vastBuilder

                    readAdFields(adConfig, vastBuilder)

                    // A string schedule cannot reach this branch because hasTag would be true, so
                    // parseSchedule sees an array, an object or another value.
                    vastBuilder.schedule = if (adConfig.has("schedule")) {
                        parseSchedule(adConfig)
                    } else {
                        null
                    }
                }
            }
            // Branch 2 mirrors branch 1 with ImaConfigBuilder, but reads imaSdkSettings instead of
            // the fields read by readAdFields.
            2 -> {
                if (hasTag) {
                    val imaBuilder = ImaConfigBuilder(1)
                    builder = imaBuilder
                    builder.client = 2

                    if (adConfig.has("imaSdkSettings")) {
                        imaBuilder.imaSdkSettings =
                            ImaSettingsParser.parse(adConfig.getJSONObject("imaSdkSettings"))
                    }

                    // Only tag is read on this path.
                    imaBuilder.schedule = adConfig.optString("tag", null)
                } else {
                    val imaBuilder = ImaConfigBuilder(0)
                    builder = imaBuilder
                    builder.client = 2

                    if (adConfig.has("imaSdkSettings")) {
                        imaBuilder.imaSdkSettings =
                            ImaSettingsParser.parse(adConfig.getJSONObject("imaSdkSettings"))
                    }

                    // Without a schedule key the builder's schedule is set to null explicitly.
                    imaBuilder.schedule = if (adConfig.has("schedule")) {
                        parseSchedule(adConfig)
                    } else {
                        null
                    }
                }
            }
            3 -> {
                // Branch 3 takes no schedule; DAI and SDK settings are each optional and left
                // unset when their keys are absent.
                val daiBuilder = DaiConfigBuilder(2)
                builder = daiBuilder
                builder.client = 3

                if (adConfig.has("imaDaiSettings")) {
                    daiBuilder.imaDaiSettings = ScheduleParser.parseDai(adConfig.getJSONObject("imaDaiSettings"))
                }

                if (adConfig.has("imaSdkSettings")) {
                    daiBuilder.imaSdkSettings =
                        ImaSettingsParser.parse(adConfig.getJSONObject("imaSdkSettings"))
                }
            }
            else -> throw RuntimeException("This should never happen, please determine why the AdvertisingConfig was null and write a bug story to fix it.")
        }

        return builder.a() as AdvertisingConfigBase?
    }

    /**
     * Builds a [AdvertisingConfigBase] given a string containing a JSON object with advertising configuration.
     */
    @Throws(JSONException::class)
    fun parseConfigString(adConfigJsonString: String): AdvertisingConfigBase? {
        // Malformed text throws JSONException from the JSONObject constructor before any mapping
        // starts.
        val adConfigJsonObject = JSONObject(adConfigJsonString)
        return parseConfigJson(adConfigJsonObject)
    }

    /**
     * Builds a [JSONObject] from an advertising configuration.
     */
    fun adConfigToJson(ad: AdvertisingConfigBase): JSONObject? {
        val json = JSONObject()
        try {
            // Each known config subtype writes its own keys; a config matching none of them still
            // gets client, written after the when.
            when (ad) {
                is VastAdvertisingConfig -> {
                    // putOpt skips null values, so a missing schedule leaves no schedule key at
                    // all.
                    json.putOpt("schedule", ScheduleParser.serialize(ad.F))
                    writeAdFields(ad, json)
                }
                is VmapAdvertisingConfig -> {
                    json.putOpt("schedule", ad.F)
                    writeAdFields(ad, json)
                }
                is com.jwplayer.api.a.a.a.b_2 -> {
                    json.putOpt("schedule", ScheduleParser.serialize(ad.d))
                    val imaSdkSettings = ad.c
                    if (imaSdkSettings != null) {
                        json.putOpt("imaSdkSettings", ImaSettingsParser.toJson(imaSdkSettings))
                    }
                }
                is com.jwplayer.api.a.a.a.e_2 -> {
                    json.putOpt("tag", ad.d)
                    val imaSdkSettings = ad.c
                    if (imaSdkSettings != null) {
                        json.putOpt("imaSdkSettings", ImaSettingsParser.toJson(imaSdkSettings))
                    }
                }
                is com.jwplayer.api.a.a.a.c_2 -> {
                    val imaDaiSettings = ad.c
                    if (imaDaiSettings != null) {
                        json.putOpt("imaDaiSettings", ScheduleParser.daiToJson(imaDaiSettings))
                    }
                    val imaSdkSettings = ad.d
                    if (imaSdkSettings != null) {
                        json.putOpt("imaSdkSettings", ImaSettingsParser.toJson(imaSdkSettings))
                    }
                }
            }

            // Runs for every branch. Lowercasing with Locale.US keeps the output the same under
            // locales such as Turkish, where default-locale lowercasing changes the letter I.
            json.put("client", com.google.android.gms.internal.pal.a_2.d(ad.client).lowercase(Locale.US))
        } catch (e: JSONException) {
            e.printStackTrace()
            // Any JSONException throws away the partly filled object and yields null.
            return null
        }

        return json
    }

    @Synchronized
    fun registerAccessToken(accessToken: String) {
        // Only takes the SDK settings lock; nothing else happens while it is held
        synchronized(SdkSettings.loggingLock) {}
        synchronized(this) {
            // Maps the token to the fixed placeholder in LogRedactor.replacements; registering the
            // same token again overwrites the entry with the same placeholder.
            LogRedactor.replacements.put(accessToken, "ACCESS_TOKEN_REMOVED")
        }
    }

    @Throws(JSONException::class)
    fun parseSchedule(adConfig: JSONObject): ArrayList<Any?> {
        // Always returns a list, never null: an array schedule takes priority, an object is read
        // entry by entry, and a missing or other schedule gives an empty list.
        val adBreakArrayList = ArrayList<Any?>()
        val scheduleArray: JSONArray? = adConfig.optJSONArray("schedule")
        val scheduleObj = adConfig.optJSONObject("schedule")

        if (scheduleArray != null) {
            // Parse the schedule array into ad breaks
            adBreakArrayList.addAll(ScheduleParser.parseArray(scheduleArray))
        } else if (scheduleObj != null) {
            // Parse each entry of the schedule object into an ad break
            val scheduleIDs = scheduleObj.keys()
            while (scheduleIDs.hasNext()) {
                val id = scheduleIDs.next()
                // getJSONObject throws JSONException when an entry's value is not an object, which
                // aborts the whole parse; breaks are added in the order keys() yields.
                val values = scheduleObj.getJSONObject(id)
                adBreakArrayList.add(ScheduleParser.parseAdBreak(values))
            }
        }

        return adBreakArrayList
    }

    @Throws(JSONException::class)
    fun readAdFields(adConfig: JSONObject, builder: VastConfigBuilder) {
        // Each optional key gives null when absent, and the null is still assigned, so the builder
        // field is overwritten rather than kept.
        val cueTextValue = adConfig.optString("cuetext", null)
        when (builder.variant) {
            0 -> builder.cueText = cueTextValue
            else -> builder.cueText = cueTextValue
        }

        val adPodMessageValue = adConfig.optString("adpodmessage", null)
        when (builder.variant) {
            0 -> builder.adPodMessage = adPodMessageValue
            else -> builder.adPodMessage = adPodMessageValue
        }

        // has() only guards against a missing key; a present value that getBoolean cannot read as
        // a boolean throws JSONException.
        val vpaidControlsValue = if (adConfig.has("vpaidcontrols")) {
            adConfig.getBoolean("vpaidcontrols")
        } else {
            null
        }
        when (builder.variant) {
            0 -> builder.vpaidControls = vpaidControlsValue
            else -> builder.vpaidControls = vpaidControlsValue
        }

        val requestTimeoutValue = if (adConfig.has("requestTimeout")) {
            // getInt likewise throws JSONException for a present value that is not numeric.
            adConfig.getInt("requestTimeout")
        } else {
            null
        }
        when (builder.variant) {
            0 -> builder.requestTimeout = requestTimeoutValue
            else -> builder.requestTimeout = requestTimeoutValue
        }

        val creativeTimeoutValue = if (adConfig.has("creativeTimeout")) {
            adConfig.getInt("creativeTimeout")
        } else {
            null
        }
        when (builder.variant) {
            0 -> builder.creativeTimeout = creativeTimeoutValue
            else -> builder.creativeTimeout = creativeTimeoutValue
        }

        val adoptoutValue = if (adConfig.has("conditionaladoptout")) {
            adConfig.getBoolean("conditionaladoptout")
        } else {
            null
        }
        when (builder.variant) {
            0 -> builder.conditionalAdOptOut = adoptoutValue
            else -> builder.conditionalAdOptOut = adoptoutValue
        }

        val adRulesObj = if (adConfig.has("rules")) {
            // Rules must be a JSON object; getJSONObject throws for any other type.
            ImaSettingsParser.parseAdRules(adConfig.getJSONObject("rules"))
        } else {
            null
        }
        when (builder.variant) {
            0 -> builder.adRules = adRulesObj
            else -> builder.adRules = adRulesObj
        }

        //Omid Settings parsing
        val allowedOmidVendors: ArrayList<String>? =
            if (adConfig.has("allowedOmidVendors")) {
                val jsonArray = adConfig.getJSONArray("allowedOmidVendors")
                val listdata = ArrayList<String>()
                for (i in 0 until jsonArray.length()) {
                    // Each entry is cast to String, so a numeric vendor entry throws
                    // ClassCastException.
                    listdata.add(jsonArray[i] as String)
                }
                listdata
            } else {
                null
            }
        // A missing omidSupport means enabled. Matching is case-sensitive: "auto" and "enabled"
        // enable, while "disabled" and any other string, such as "Auto", disable.
        val isOmidEnabled =
            (if (adConfig.has("omidSupport")) {
                when (adConfig.getString("omidSupport")) {
                    "auto" -> true
                    "disabled" -> false
                    "enabled" -> true
                    else -> false
                }
            } else {
                true
            })
        // A new OmidSettings is always assigned, even when both OMID keys are absent, giving
        // isEnabled true and allowedVendorKeys null.
        val omidSettings = OmidSettings().apply {
            isEnabled = isOmidEnabled
            allowedVendorKeys = allowedOmidVendors
        }

        when (builder.variant) {
            0 -> builder.omidSettings = omidSettings
            else -> builder.omidSettings = omidSettings
        }
        // Omid Settings parsing

        val adMessage = adConfig.optString("admessage", null)
        when (builder.variant) {
            0 -> builder.adMessage = adMessage
            else -> builder.adMessage = adMessage
        }

        val skipMessage = adConfig.optString("skipmessage", null)
        when (builder.variant) {
            0 -> builder.skipMessage = skipMessage
            else -> builder.skipMessage = skipMessage
        }

        val skipText = adConfig.optString("skiptext", null)
        when (builder.variant) {
            0 -> builder.skipText = skipText
            else -> builder.skipText = skipText
        }

        val skipOffsetValue = if (adConfig.has("skipoffset")) {
            // skipoffset goes through getInt, so a fractional value such as 5.7 is truncated to 5.
            adConfig.getInt("skipoffset")
        } else {
            null
        }
        when (builder.variant) {
            0 -> builder.skipOffset = skipOffsetValue
            else -> builder.skipOffset = skipOffsetValue
        }
    }

    @Throws(JSONException::class)
    fun writeAdFields(ad: VastCustomizations, json: JSONObject) {
        // Key names match those read by readAdFields; putOpt drops null fields, so values that
        // were absent stay absent when the JSON is read again.
        json.putOpt("skiptext", ad.skipText)
        json.putOpt("skipmessage", ad.skipMessage)
        json.putOpt("skipoffset", ad.skipOffset)
        json.putOpt("admessage", ad.adMessage)
        json.putOpt("cuetext", ad.cueText)
        json.putOpt("vpaidcontrols", ad.vpaidControls)
        json.putOpt("adpodmessage", ad.adPodMessage)
        json.putOpt("requestTimeout", ad.requestTimeout)
        json.putOpt("creativeTimeout", ad.creativeTimeout)
        json.putOpt("conditionaladoptout", ad.conditionalAdOptOut)
        // adRulesToJson returns null for null rules, and putOpt then leaves out the rules key.
        json.putOpt("rules", adRulesToJson(ad.adRules))
        // The output follows the source config's OMID state, so reading it back through
        // readAdFields gives the same isEnabled value.
        json.putOpt("omidSupport", if (ad.omidSettings?.isEnabled == false) "disabled" else "enabled")
    }

    /**
     * Convert AdRules into JSONObject
     */
    private fun adRulesToJson(adRules: AdRules?): JSONObject? {
        if (adRules == null) {
            return null
        }

        // A JSONException keeps the keys already written and still returns the object instead of
        // null.
        val json = JSONObject()
        try {
            json.putOpt("startOn", adRules.a)
            json.putOpt("frequency", adRules.b)
            json.putOpt("timeBetweenAds", adRules.c)
            json.putOpt("startOnSeek", adRules.d)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return json
    }

    companion object {

        @JvmStatic
        suspend fun getCredential(activity: SignUpActivity, request: CredentialRequest): Any =
            suspendCancellableCoroutine { continuation ->
                val signal = CancellationSignal()
                // Forwards coroutine cancellation to the CancellationSignal that is passed to the
                // provider.
                continuation.invokeOnCancellation { signal.cancel() }
                // Only the callback receives the continuation, so the coroutine resumes through
                // it, whether the provider answers or onError is called below.
                val callback = CredentialCallback(continuation)
                val executor = CallbackExecutor(0)
                val locator = ProviderLocator(activity, 1)
                val sdk = Build.VERSION.SDK_INT
                var provider: CredentialSource? = null
                // From API 34 the framework source is used when isAvailableOnDevice reports true,
                // otherwise the locator's provider; at API 33 and below only the locator is asked.
                // Together the two branches cover every API level.
                if (sdk >= 34) {
                    val frameworkProvider = FrameworkCredentialSource(activity)
                    if (frameworkProvider.isAvailableOnDevice()) {
                        provider = frameworkProvider
                    }
                    if (provider == null) {
                        provider = locator.findCredentialProvider()
                    }
                } else if (sdk <= 33) {
                    provider = locator.findCredentialProvider()
                }
                // With no provider the failure goes through the same callback a result would, so
                // the caller gets a ProviderConfigurationException.
                if (provider == null) {
                    callback.onError(
                        ProviderConfigurationException(
                            "getCredentialAsync no provider dependencies found - please ensure the desired provider dependencies are added"
                        )
                    )
                } else {
                    provider.onGetCredential(activity, request, signal, executor, callback)
                }
            }

        @JvmStatic
        fun log(category: LogCategory, tag: String, string: String) {
            // Forwards its three arguments unchanged to writeLog.
            writeLog(category, tag, string)
        }

        @JvmStatic
        fun writeLog(category: LogCategory, tag: String, string: String) {
            // Only takes the SDK settings lock; nothing is written
            synchronized(SdkSettings.loggingLock) {}
        }

        /**
         * Convert MediaSource into JSONObject
         */
        @JvmStatic
        fun mediaSourceToJson(mediaSource: MediaSource): JSONObject {
            // A JSONException in this first block returns early without httpheaders or drm; one in
            // the second block keeps the keys already written.
            val jsonObject = JSONObject()
            try {
                jsonObject.putOpt("file", mediaSource.a)
                jsonObject.putOpt("label", mediaSource.b)
                // Uses put rather than putOpt, so the default key is always present.
                jsonObject.put("default", mediaSource.c)
                val type = mediaSource.e
                // Type 0 becomes null and putOpt leaves the key out, matching parseMediaSource,
                // which falls back to 0 when no type is found.
                jsonObject.putOpt("type", if (type != 0) MediaTypeNames.nameOf(type).lowercase(Locale.US) else null)
            } catch (e: JSONException) {
                e.printStackTrace()
                return jsonObject
            }

            val headers = mediaSource.f
            try {
                // In org.json, put with a null value removes the key, so a source without headers
                // gets no httpheaders key; a header map becomes a nested object.
                jsonObject.put("httpheaders", if (headers != null) JSONObject(headers) else null)
                jsonObject.putOpt("drm", mediaSource.d)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return jsonObject
        }

        /**
         * Convert PlayerFlags into JSONObject
         */
        @JvmStatic
        fun uiFlagsToJson(flags: PlayerFlags): JSONObject {
            // Writes the same 17 keys that parseUiFlags reads, including hasControlbar and
            // hasMenu, whose spelling differs from the property names.
            val jsonObject = JSONObject()
            try {
                jsonObject.put("hasOverlay", flags.hasOverlay)
                jsonObject.put("hasControlbar", flags.hasControlBar)
                jsonObject.put("hasCenterControls", flags.hasCenterControls)
                jsonObject.put("hasNextUp", flags.hasNextUp)
                jsonObject.put("hasSideSeek", flags.hasSideSeek)
                jsonObject.put("hasLogoView", flags.hasLogoView)
                jsonObject.put("hasError", flags.hasError)
                jsonObject.put("hasPlaylist", flags.hasPlaylist)
                jsonObject.put("hasQualitySubMenu", flags.hasQualitySubmenu)
                jsonObject.put("hasCaptionsSubMenu", flags.hasCaptionsSubmenu)
                jsonObject.put("hasPlaybackRatesSubMenu", flags.hasPlaybackRateSubmenu)
                jsonObject.put("hasAudiotracksSubMenu", flags.hasAudiotracksSubmenu)
                jsonObject.put("hasMenu", flags.hasSettingsMenu)
                jsonObject.put("hasPlayerControlsContainer", flags.hasPlayerControlsContainer)
                jsonObject.put("hasCastingMenu", flags.hasCastingMenu)
                jsonObject.put("hasChapters", flags.hasChapters)
                jsonObject.put("hasAds", flags.hasAds)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return jsonObject
        }

        @JvmStatic
        fun parseUiFlags(uiFlagsJsonObject: JSONObject): PlayerFlags {
            // Keys that are missing, or whose values can't be read as booleans, read as false, so
            // an empty object yields flags with no element enabled.
            val hasOverlayFlag = uiFlagsJsonObject.optBoolean("hasOverlay", false)
            val hasControlBarFlag = uiFlagsJsonObject.optBoolean("hasControlbar", false)
            val hasCenterControlsFlag = uiFlagsJsonObject.optBoolean("hasCenterControls", false)
            val hasNextUpFlag = uiFlagsJsonObject.optBoolean("hasNextUp", false)
            val hasSideSeekFlag = uiFlagsJsonObject.optBoolean("hasSideSeek", false)
            val hasLogoViewFlag = uiFlagsJsonObject.optBoolean("hasLogoView", false)
            val hasErrorFlag = uiFlagsJsonObject.optBoolean("hasError", false)
            val hasPlaylistFlag = uiFlagsJsonObject.optBoolean("hasPlaylist", false)

            val hasQualitySubMenuFlag = uiFlagsJsonObject.optBoolean("hasQualitySubMenu", false)
            val hasCaptionsSubMenuFlag = uiFlagsJsonObject.optBoolean("hasCaptionsSubMenu", false)
            val hasPlaybackRateSubMenuFlag = uiFlagsJsonObject.optBoolean("hasPlaybackRatesSubMenu", false)
            val hasAudioTracksSubMenuFlag = uiFlagsJsonObject.optBoolean("hasAudiotracksSubMenu", false)

            val hasMenuFlag = uiFlagsJsonObject.optBoolean("hasMenu", false)
            val hasPlayerControlsContainerFlag = uiFlagsJsonObject.optBoolean("hasPlayerControlsContainer", false)

            val hasCastingMenuFlag = uiFlagsJsonObject.optBoolean("hasCastingMenu", false)

            val hasChaptersFlag = uiFlagsJsonObject.optBoolean("hasChapters", false)

            val hasAdsFlag = uiFlagsJsonObject.optBoolean("hasAds", false)

            // Structure a Map of controlElements to present values
            val mapOfElementsToFlags = HashMap<ControlElement, Boolean>()
            mapOfElementsToFlags[ControlElement.PLAYER_CONTROLS_CONTAINER] = hasPlayerControlsContainerFlag
            mapOfElementsToFlags[ControlElement.OVERLAY] = hasOverlayFlag
            mapOfElementsToFlags[ControlElement.CONTROLBAR] = hasControlBarFlag
            mapOfElementsToFlags[ControlElement.CENTER_CONTROLS] = hasCenterControlsFlag
            mapOfElementsToFlags[ControlElement.NEXT_UP] = hasNextUpFlag
            mapOfElementsToFlags[ControlElement.SIDE_SEEK] = hasSideSeekFlag
            mapOfElementsToFlags[ControlElement.LOGO_VIEW] = hasLogoViewFlag
            mapOfElementsToFlags[ControlElement.ERROR] = hasErrorFlag
            mapOfElementsToFlags[ControlElement.PLAYLIST] = hasPlaylistFlag
            mapOfElementsToFlags[ControlElement.SETTINGS_QUALITY_SUBMENU] = hasQualitySubMenuFlag
            mapOfElementsToFlags[ControlElement.SETTINGS_CAPTIONS_SUBMENU] = hasCaptionsSubMenuFlag
            mapOfElementsToFlags[ControlElement.SETTINGS_PLAYBACK_SUBMENU] = hasPlaybackRateSubMenuFlag
            mapOfElementsToFlags[ControlElement.SETTINGS_AUDIOTRACKS_SUBMENU] = hasAudioTracksSubMenuFlag
            mapOfElementsToFlags[ControlElement.SETTINGS_MENU] = hasMenuFlag
            mapOfElementsToFlags[ControlElement.CASTING_MENU] = hasCastingMenuFlag
            mapOfElementsToFlags[ControlElement.CHAPTERS] = hasChaptersFlag
            mapOfElementsToFlags[ControlElement.ADS_CONTROL] = hasAdsFlag

            // translate map of flags into list of PlayerControlElements
            val builder = PlayerFlags()
            // Only elements mapped to true are added, and HashMap iteration gives them no defined
            // order.
            for (key in mapOfElementsToFlags.keys) {
                if (mapOfElementsToFlags[key] == true) {
                    builder.add(key)
                }
            }

            return PlayerFlags(builder)
        }

        /**
         * Convert ExternalMetadata into JSONObject
         */
        @JvmStatic
        fun externalMetadataToJson(externalMetadata: ExternalMetadata?): JSONObject? {
            // Null input returns null; a JSONException returns whatever keys were written before
            // it.
            if (externalMetadata == null) {
                return null
            }

            val json = JSONObject()
            try {
                json.putOpt("startTime", externalMetadata.b)
                json.putOpt("id", externalMetadata.a)
                json.putOpt("endTime", externalMetadata.c)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            return json
        }

        /**
         * Convert JSONObject into MediaSource instance.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun parseMediaSource(adSourceObj: JSONObject): MediaSource {
            // file is the only required key; getString throws JSONException when it is missing.
            val file = adSourceObj.getString("file")
            val label = adSourceObj.optString("label", null)
            val isDefaultSource = adSourceObj.optBoolean("default", false)
            val drm = adSourceObj.optJSONObject("drm")
            // An explicit type is tried first; if MediaTypes.parse gives 0 for it, the type comes
            // from the file extension, just as when type is absent.
            val type = if (adSourceObj.has("type")) {
                val param = adSourceObj.getString("type")
                val paramType = MediaTypes.parse(param.uppercase(Locale.US))
                if (paramType != 0) {
                    paramType
                } else {
                    // Captures word characters after a dot, with the greedy prefix favouring the
                    // last dot: for trailer.mp4 the capture is mp4, parsed as MP4. A file with no
                    // dot matches nothing, so type stays 0.
                    val pattern = Pattern.compile(".+\\.([a-zA-Z0-9_]+)[\\?|#]?.*$") // Grabs the extension
                    val matcher = pattern.matcher(file)
                    if (matcher.find()) MediaTypes.parse(matcher.group(1).uppercase(Locale.US)) else 0
                }
            } else {
                // Set the type based on what kind of file it is
                val pattern = Pattern.compile(".+\\.([a-zA-Z0-9_]+)[\\?|#]?.*$") // Grabs the extension
                val matcher = pattern.matcher(file)
                if (matcher.find()) MediaTypes.parse(matcher.group(1).uppercase(Locale.US)) else 0
            }

            var httpHeaders: HashMap<String, String>? = null
            // Headers are read only when the key exists, each value through getString; without the
            // key httpHeaders stays null rather than an empty map.
            if (adSourceObj.has("httpheaders")) {
                httpHeaders = HashMap()

                val headers = adSourceObj.getJSONObject("httpheaders")
                val keys = headers.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val obj = headers.getString(key)
                    httpHeaders[key] = obj
                }
            }

            // The builder gets all six values, including nulls for label, drm and headers, before
            // the MediaSource is built from it.
            val mediaSourceBuilder = MediaSourceBuilder()
            mediaSourceBuilder.file = file
            mediaSourceBuilder.label = label
            mediaSourceBuilder.isDefaultSource = isDefaultSource
            mediaSourceBuilder.type = type
            mediaSourceBuilder.drm = drm
            mediaSourceBuilder.httpHeaders = httpHeaders
            return MediaSource(mediaSourceBuilder)
        }
    }
}
