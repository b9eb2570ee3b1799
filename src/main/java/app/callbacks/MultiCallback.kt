/*
 * Implements many unrelated callback interfaces in one class: `target` holds the object each
 * callback works on, and `kind` picks the branch in methods shared by several interfaces (accept,
 * onActivityResult, invoke, onComplete for tasks, onSuccess). Each method casts `target` to the
 * type it needs, so an instance only works for the callbacks whose cast matches what it was built
 * with; any other call throws ClassCastException. The callbacks cover loading model weights and
 * rule files, writing subtitle and caption samples, encoding session events, FLAC seek conversion,
 * track selection, tray paging on scroll, subscription UI from purchase queries, and activity
 * results. They also cover a no-backup database helper, a gzip JSON log upload, IME content
 * commits, preload events, task completion, cue display and token extraction.
 */
package app.callbacks

import analytics.PlayerTracker
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.widget.NestedScrollView
import androidx.media3.common.C
import androidx.media3.common.TrackGroup as n0_2
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.PreloadException
import androidx.media3.exoplayer.source.preload.PreloadManagerListener
import androidx.media3.exoplayer.text.TextOutput
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import com.android.billingclient.api.BillingResult as BillingResponse
import com.android.billingclient.api.PurchasesResponseListener as PurchasesListener
import builders.ValueBuilder
import androidx.media3.extractor.CeaUtil as CaptionUtils
import androidx.media3.container.ReorderingBufferQueue.OutputConsumer as SeiMessageConsumer
import androidx.media3.extractor.FlacStreamMetadata as StreamMetadata
import cct.BackendRequest
import cct.BackendResponse
import cct.CctBackend
import com.android.billingclient.api.Purchase
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import com.melvora.presentation.cropper.CropImageActivity
import com.bradano.home.activities.BookMarkFromServerActivity
import com.bradano.models.utils.EncryptionData
import com.bradano.subscription.activities.MySubscriptionActivity
import app.util.AppUtils
import compat.ContentWrapper
import androidx.core.view.inputmethod.InputContentInfoCompat as InputContent
import contentinfo.ContentBuilder
import androidx.core.view.ViewCompat as ContentDispatch
import contentinfo.LegacyContentBuilder
import com.google.android.datatransport.Transformer as PayloadTransformer
import com.facebook.appevents.internal.FileDownloadTask.Callback as DownloadCallback
import com.facebook.appevents.internal.FileDownloadTask as FileFetchTask
import com.google.firebase.encoders.EncodingException as EncodingFailure
import androidx.media3.extractor.text.CueEncoder as CueCodec
import app.bookmark.BookMarkFromServerRunnable as BookmarkRemoval
import jsonenc.EncoderConfig
import jsonenc.JsonContext
import com.google.gson.Gson as JsonSerializer
import app.player.events.PlayerEventListener
import logging.TransportLog
import logs.LogResponseReader
import com.facebook.appevents.ml.Utils as ModelFiles
import ml.ModelGraph
import com.facebook.appevents.ml.ModelManager.TaskHandler as ModelTask
import com.facebook.appevents.ml.MTensor as Tensor
import okhttp3.EventListener
import org.json.JSONObject
import picker.CropPickerHelper
import player.PlayerAction
import app.playback.ExoPlaybackController as VideoPlayer
import androidx.activity.result.ActivityResultCallback as ResultCallback
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashGuard
import scroll.ScrollListener
import seek.TimestampConverter
import sessions.SessionEncoding
import sessions.SessionRecord
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration as HelperConfig
import androidx.sqlite.db.SupportSQLiteOpenHelper.Factory as HelperFactory
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import sqlite.SqliteOpenHelper as DatabaseHelper
import subtitles.SubtitleParser
import subtitles.SubtitleSample
import androidx.media3.extractor.text.CuesWithTiming as TimedCues
import tasks.TaskCallback
import app.tasks.TaskRunnable
import androidx.media3.common.text.CueGroup as CueGroupData
import trays.TrayFragment
import androidx.media3.common.util.ParsableByteArray as ByteArrayReader
import androidx.media3.common.util.ListenerSet.Event as ListenerEvent
import androidx.media3.common.util.Util as MathUtils
import androidx.media3.common.util.Consumer as ValueConsumer
import video.NalReader
import androidx.appcompat.widget.AppCompatEditText as RichEditText
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * Shared callback object; [kind] selects which behaviour a multi-purpose callback runs for [target].
 */
@Suppress("UNCHECKED_CAST")
class MultiCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : OnSuccessListener<Any?>, DownloadCallback,
    PurchasesListener,
    SeiMessageConsumer,
    TextOutput,
    ScrollListener,
    HelperFactory,
    ResultCallback<ActivityResult>,
    EventListener.Factory,
    PayloadTransformer<Any?, Any?>,
    ValueConsumer<Any>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    TimestampConverter,
    Continuation<Bundle?, String?>,
    OnCompleteListener<Any?>, ListenerEvent<Any> {

    /** okhttp: the event listener for every call is the one this callback holds. */
    override fun create(call: okhttp3.Call): EventListener = target as EventListener

    /**
     * Runs once the weights file has arrived: parses it into named tensors, renames them through
     * ModelGraph.mapping, builds a ModelGraph, then walks every ModelTask in `target`. If any
     * stage yields null, no task is processed.
     */
    override fun onComplete(file: File) {
        val tasks = target as ArrayList<ModelTask>
        // Weights file: 4-byte little-endian header length, a JSON header of tensor shapes, then the float data
        val weights: HashMap<String, Tensor>? = run parse@{
            // When CrashGuard already flags ModelFiles, parsing is skipped and the block falls
            // through to null.
            if (!CrashGuard.isObjectCrashing(ModelFiles::class.java)) {
                try {
                    val stream: InputStream = FileInputStream(file)
                    // available() is taken as the file length; the buffer is sized from it and
                    // readFully fills it completely.
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataStream.readFully(bytes)
                    dataStream.close()
                    // A file shorter than 4 bytes cannot hold the header length, so the parse
                    // yields null.
                    if (available >= 4) {
                        val header = ByteBuffer.wrap(bytes, 0, 4)
                        header.order(ByteOrder.LITTLE_ENDIAN)
                        val headerLength = header.int
                        // offset marks the first float byte after the header; e.g. a header length
                        // of 20 gives offset 24.
                        var offset = headerLength + 4
                        // Ensures the whole JSON header lies inside the file before decoding it as
                        // UTF-8.
                        if (available >= offset) {
                            val json = JSONObject(String(bytes, 4, headerLength, Charsets.UTF_8))
                            val names = json.names()
                            val length = names.length()
                            val keys = arrayOfNulls<String>(length)
                            for (index in 0 until length) {
                                keys[index] = names.getString(index)
                            }
                            // Keys are read in sorted order and each takes the next float block,
                            // so the file's blocks must follow that order; e.g. keys "b" and "a"
                            // read the first block as "a".
                            if (length > 1) {
                                Arrays.sort(keys)
                            }
                            val result = HashMap<String, Tensor>()
                            for (key in keys) {
                                // keys comes from arrayOfNulls, but the loop above fills every
                                // slot; the null check only skips defensively.
                                if (key == null) {
                                    continue
                                }
                                val shapeArray = json.getJSONArray(key)
                                val shape = IntArray(shapeArray.length())
                                // count is the product of the dimensions; shape [2, 3] gives 6
                                // floats, i.e. 24 bytes. An empty shape leaves count at 1.
                                var count = 1
                                for (dim in shape.indices) {
                                    shape[dim] = shapeArray.getInt(dim)
                                    count *= shape[dim]
                                }
                                val byteCount = count * 4
                                val end = offset + byteCount
                                // A tensor running past the end of the file aborts the whole parse
                                // with null instead of returning a partial map.
                                if (end > available) {
                                    return@parse null
                                }
                                val buffer = ByteBuffer.wrap(bytes, offset, byteCount)
                                buffer.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = Tensor(shape)
                                // A little-endian FloatBuffer view copies count floats straight
                                // into the tensor's data array.
                                buffer.asFloatBuffer().get(tensor.data, 0, count)
                                result[key] = tensor
                                // Advances offset so the next key reads the block that follows
                                // this one.
                                offset = end
                            }
                            return@parse result
                        }
                    }
                } catch (e: Exception) {
                    // an unreadable weights file yields no model
                } catch (e: Throwable) {
                    // Throwables that are not Exceptions are reported to CrashGuard against
                    // ModelFiles; both catch paths fall through to the final null.
                    CrashGuard.handleThrowable(e, ModelFiles::class.java)
                }
            }
            null
        }
        // Renames tensor keys using ModelGraph.mapping; a null weights map passes through as null.
        val renamedWeights: HashMap<String, Tensor>? = run rename@{
            if (weights == null) {
                return@rename null
            }
            val result = HashMap<String, Tensor>()
            // The mapping is read under CrashGuard; it is null when ModelGraph is flagged or
            // reading it throws.
            val mapping: Map<*, *>? = if (!CrashGuard.isObjectCrashing(ModelGraph::class.java)) {
                try {
                    ModelGraph.mapping
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(e, ModelGraph::class.java)
                    null
                }
            } else {
                null
            }
            for ((name, tensor) in weights) {
                var key = name
                // Names not in the mapping keep their own name; a name mapped to null makes the
                // whole rename null. Two names mapped to one key overwrite each other in HashMap
                // order.
                if (mapping!!.containsKey(name)) {
                    key = mapping[name] as String? ?: return@rename null
                }
                result[key] = tensor
            }
            result
        }
        // If the ModelGraph constructor throws an Exception, model stays null and no task is run.
        val model: ModelGraph? = if (renamedWeights != null) {
            try {
                ModelGraph(renamedWeights)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        if (model != null) {
            for (task in tasks) {
                // The rule file name joins use case and version; e.g. useCase "X" with versionId 3
                // gives "X_3_rule", stored in the ML directory.
                val ruleFileName = "${task.useCase}_${task.versionId}_rule"
                val callback = TaskCallback(1, task, model)
                val ruleFile = File(ModelFiles.getMlDir(), ruleFileName)
                val ruleUri = task.ruleUri
                // The rule file is downloaded only when a rule URI exists and no cached file is
                // present; the TaskCallback then receives it. Otherwise the callback gets the
                // local file directly, whether or not it exists.
                if (ruleUri != null && !ruleFile.exists()) {
                    FileFetchTask(ruleUri, ruleFile, callback).execute()
                    continue
                }
                callback.onComplete(ruleFile)
            }
        }
    }

    /**
     * kind 8 forwards the value to a function, kind 28 turns cues into a subtitle sample, and any
     * other kind appends the cues to an ImmutableList builder.
     */
    override fun accept(p1: Any) {
        when (kind) {
            8 -> (target as Function1<Any?, Unit>).invoke(p1)
            28 -> {
                val timedCues = p1 as TimedCues
                val parser = target as SubtitleParser
                val startTimeUs = timedCues.startTimeUs
                // CueEncoder serialises the cues and their duration into bytes, which are stored
                // with the start time in the sample.
                val bytes = CueCodec().encode(timedCues.cues, timedCues.durationUs)
                val sample = SubtitleSample(bytes, startTimeUs)
                // Every sample is kept in parser.samples; whether it is also written depends on
                // the pending seek below.
                parser.samples.add(sample)
                val seekTimeUs = parser.seekTimeUs
                // The constant equals media3's C.TIME_UNSET: with no seek pending every sample is
                // written, otherwise only cues starting at or after the seek time; e.g. seek
                // 5000000 µs skips a cue starting at 4000000 µs.
                if (seekTimeUs == -9223372036854775807L || timedCues.startTimeUs >= seekTimeUs) {
                    parser.writeSample(sample)
                }
            }

            else -> (target as ImmutableList.Builder<TimedCues>).add(p1 as TimedCues)
        }
    }

    /**
     * Encodes the SessionRecord to text with SessionEncoding.ENCODER and returns its UTF-8 bytes;
     * the log message is fixed text, not read from the record.
     */
    override fun apply(p1: Any?): Any? {
        val sessionEvent = p1 as SessionRecord
        val sessionEvent2 =
            SessionEncoding.ENCODER.encode(sessionEvent)
        Log.d("EventGDTLogger", "Session Event Type: SESSION_START")
        val bytes = sessionEvent2.toByteArray(Charsets.UTF_8)
        return bytes
    }

    /**
     * Hands the SEI payload and its presentation time to CeaUtil.consume, which writes caption
     * samples into the NalReader's outputs.
     */
    override fun consume(p0: Long, p1: ByteArrayReader) {
        val it = target as NalReader
        CaptionUtils.consume(p0, p1, it.outputs)
    }

    /**
     * Converts microseconds to a FLAC sample index as time × sampleRate / 1000000, clamped to [0,
     * totalSamples − 1]; e.g. 2000000 µs at 44100 Hz gives sample 88200.
     */
    override fun toTargetSample(p0: Long): Long {
        val it = target as StreamMetadata
        return MathUtils.constrainValue(p0 * it.sampleRate / C.MICROS_PER_SECOND, 0L, it.totalSamples - 1L)
    }

    // DefaultTrackSelector.TrackInfo (and so its Factory) is private in media3: no class outside
    // it can implement the factory. The selector's image-track factory, its private
    // lambda$selectImageTrack$5, is called by reflection under that name.
    fun create(p0: Int, p1: n0_2, p2: IntArray): List<*> {
        // Looks the static method up on every call and invokes it with a null receiver; `target`
        // must be the selector's Parameters, and the returned list is passed back untyped.
        return DefaultTrackSelector::class.java.getDeclaredMethod(
            "lambda\$selectImageTrack\$5", DefaultTrackSelector.Parameters::class.java,
            Int::class.javaPrimitiveType, n0_2::class.java, IntArray::class.java
        ).apply { isAccessible = true }.invoke(null, target as DefaultTrackSelector.Parameters, p0, p1, p2) as List<*>
    }

    /**
     * Ignores the adaptive settings of the definition and returns a RandomTrackSelection over its
     * group and tracks, with a new java.util.Random for each selection.
     */
    override fun createAdaptiveTrackSelection(p1: ExoTrackSelection.Definition): ExoTrackSelection {
        return RandomTrackSelection(p1.group, p1.tracks, p1.type, java.util.Random())
    }

    /**
     * Requests the tray's next page once the scroll reaches the bottom of the content.
     */
    override fun onScrolled(p0: NestedScrollView, p1: Int) {
        val homeTrayData = target as TrayFragment
        // Does nothing while isLoading is set or once hasMore is false.
        if (homeTrayData.hasMore && !homeTrayData.isLoading) {
            val bottom = p0.getChildAt(0).bottom
            val view = homeTrayData.nestedScrollView
            // Compares the content child's bottom with viewport height plus scroll offset; e.g.
            // bottom 2000, height 1200 and scroll 800 give 2000 ≤ 2000, so a page loads.
            if (bottom <= view.height + p1) {
                // The current page number is sent as opensTrayId.
                val trayId = homeTrayData.page.toString()
                val map: Any
                // trayType selects which EncryptionData field carries trayKey; unknown types fall
                // back to categoryId, and "bottom" passes positional arguments plus an empty
                // subcatId.
                map = when (homeTrayData.trayType) {
                    "foryou" -> EncryptionData(
                        languageId = AppUtils.getLanguageId2(),
                        userId = AppUtils.getUser().id,
                        forYouId = homeTrayData.trayKey,
                        opensTrayId = trayId
                    )
                    "subcat" -> EncryptionData(
                        languageId = AppUtils.getLanguageId2(),
                        userId = AppUtils.getUser().id,
                        subcatId = homeTrayData.trayKey,
                        opensTrayId = trayId
                    )

                    "vertical_video_banner" -> EncryptionData(
                        languageId = AppUtils.getLanguageId2(),
                        userId = AppUtils.getUser().id,
                        verticalVideoBannerId = homeTrayData.trayKey,
                        opensTrayId = trayId
                    )

                    "bottom" -> EncryptionData(
                        homeTrayData.trayKey,
                        AppUtils.getLanguageId2(),
                        AppUtils.getUser().id,
                        "0",
                        subcatId = "",
                        opensTrayId = trayId
                    )

                    "tags" -> EncryptionData(
                        languageId = AppUtils.getLanguageId2(),
                        userId = AppUtils.getUser().id,
                        tagsForBottomTrayId = homeTrayData.trayKey,
                        opensTrayId = trayId
                    )

                    else -> EncryptionData(
                        languageId = AppUtils.getLanguageId2(),
                        userId = AppUtils.getUser().id,
                        categoryId = homeTrayData.trayKey,
                        opensTrayId = trayId
                    )
                }
                // Gson serialises the request data, which is then re-parsed as a JSONObject and
                // turned into the Map that loadTray takes.
                val encryptedText =
                    JsonSerializer().toJson(map)
                val objectToMap =
                    JSONObject(encryptedText!!)
                var hashMap: Map<*, *> = hashMapOf<String, Any>()
                if (objectToMap !== JSONObject.NULL) {
                    hashMap = AppUtils.jsonObjectToMap(objectToMap)
                }
                val owner = homeTrayData.viewModel
                val context = homeTrayData.requireContext()
                // requireContext() throws IllegalStateException if the fragment is no longer
                // attached when the scroll event arrives.
                owner.loadTray(context, hashMap)
            }
        }
    }

    /**
     * Updates the subscription screen from a purchases query; any response code other than 0
     * (BillingResponseCode.OK) leaves the UI unchanged.
     */
    override fun onQueryPurchasesResponse(p0: BillingResponse, purchases: List<Purchase>) {
        val it = target as MySubscriptionActivity
        val h = p0.responseCode
        if (h != 0) {
            return
        }

        if (purchases.isNotEmpty()) {
            for (purchase in purchases) {
                // State 1 is Purchase.PurchaseState.PURCHASED; pending and unknown purchases are
                // skipped.
                if (purchase.purchaseState == 1) {
                    val jsonObject = JSONObject(purchase.originalJson)
                    val isAutoRenewing = jsonObject.optBoolean("autoRenewing")
                    val orderId = jsonObject.optString("orderId")
                    // An empty orderId is logged as null.
                    val orderid = if (orderId.isEmpty()) null else orderId
                    Log.d(
                        "AutoRenewing",
                        "AutoRenewing: $isAutoRenewing OrderId: $orderid"
                    )
                    val userPlan = it.userPlan

                    // Only a purchase whose token equals the stored plan's purchased_token changes
                    // the UI; with no stored token nothing matches.
                    if (!TextUtils.isEmpty(userPlan.purchased_token)) {
                        val b = purchase.purchaseToken
                        val userPlan2 = it.userPlan
                        if (b == userPlan2.purchased_token) {
                            // A non-renewing purchase shows the cancelled label and hides the
                            // cancel row when payment_status is "3", otherwise refetches the
                            // subscription for the GOOGLE_PAY gateway.
                            if (!jsonObject.optBoolean("autoRenewing")) {
                                if (it.userPlan.payment_status == "3") {
                                    it.cancelRL.visibility = View.GONE
                                    it.currentPlanType.text =
                                        AppUtils.getLabel(
                                            it,
                                            "sub_your_current_plan"
                                        ) + " " +
                                                AppUtils.getLabel(
                                                    it,
                                                    "sub_canceled"
                                                )
                                } else if (!TextUtils.isEmpty(
                                        it.userPlan.payment_gateway
                                    ) && it.userPlan.payment_gateway == "GOOGLE_PAY"
                                ) {
                                    it.fetchSubscription()
                                }
                            } else {
                                // An auto-renewing purchase shows the cancel row and the plain
                                // current-plan label.
                                it.cancelRL.visibility = View.VISIBLE
                                it.currentPlanType.text = AppUtils.getLabel(
                                    it,
                                    "sub_your_current_plan"
                                )
                            }
                            // For the matching purchase the expiry line is set in both branches:
                            // label, "-", then the formatted valid_to.
                            it.currentPlanDateType.text =
                                AppUtils.getLabel(
                                    it,
                                    "sub_expires_on"
                                ) + "-" + AppUtils.formatDate(
                                    it.userPlan.valid_to
                                )
                        }
                    }
                }
            }
        } else if (!TextUtils.isEmpty(
                it.userPlan.payment_status
            ) && it.userPlan.payment_status != "3"
        ) {
            // Reached only when the query returns no purchases: a non-empty payment_status other
            // than "3" with the GOOGLE_PAY gateway triggers a refetch.
            if (!TextUtils.isEmpty(
                    it.userPlan.payment_gateway
                ) && it.userPlan.payment_gateway == "GOOGLE_PAY"
            ) {
                it.fetchSubscription()
            }
        }
    }

    /**
     * kind 13 handles the crop picker's result; any other kind handles the bookmark screen's
     * result.
     */
    override fun onActivityResult(p0: ActivityResult) {
        val result = p0
        when (kind) {
            13 -> {
                val it = target as CropPickerHelper
                val resultCode = result.resultCode
                val cropImageActivity = (it.host as ContentWrapper).impl as CropImageActivity
                var uri: Uri? = null
                // -1 is Activity.RESULT_OK; any other code, or an OK result with no URI from
                // either source, calls p() on the activity.
                if (resultCode == -1) {
                    val intent: Intent? = result.data
                    uri = intent?.data
                    // When the result intent carries no data URI, the helper's pendingUri is used
                    // instead.
                    if (uri == null) {
                        uri = it.pendingUri as Uri?
                    }
                    if (uri == null) {
                        cropImageActivity.p()
                    } else {
                        cropImageActivity.c = uri
                        cropImageActivity.e?.setImageUriAsync(uri)
                    }
                } else {
                    cropImageActivity.p()
                }
            }
            else -> {
                val it = target as BookMarkFromServerActivity
                var str: String? = null
                var smothToDelete = false
                // Extras are read only on RESULT_OK; otherwise str stays null and nothing is
                // removed.
                if (result.resultCode == -1) {
                    str = result.data?.getStringExtra("bookmarkId")
                    smothToDelete = result.data?.getBooleanExtra("isUnBookmark", false) ?: false
                }
                // Removal is posted to the UI thread only with a non-empty id, isUnBookmark true
                // and an adapter present.
                if (!TextUtils.isEmpty(str) && smothToDelete && it.adapter != null) {
                    it.runOnUiThread(BookmarkRemoval(it, str!!))
                }
            }
        }

    }

    /**
     * A null name (an in-memory database) or an empty name is rejected before any helper is built;
     * otherwise the helper uses `target` as its Context.
     */
    override fun create(it: HelperConfig): OpenHelper {
        val myContext = target as Context
        val openHelperFactory = it.callback
        val name = it.name
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        } else {
            return DatabaseHelper(myContext, name, openHelperFactory, true, true)
        }
    }

    /**
     * POSTs the request's payload as gzip-compressed JSON and maps the outcome to a
     * BackendResponse: status code, redirect location, or the server's next-request delay.
     */
    @Throws(IOException::class)
    fun sendRequest(p1: Any?): BackendResponse {
        val it = p1 as BackendRequest
        val eVar = target as CctBackend
        val aVar = it.url
        // Level 4 is Log.INFO, so the URL is logged only when INFO is enabled for the tag.
        val lVar: String? = TransportLog.tag("CctTransportBackend")
        if (Log.isLoggable(lVar, 4)) {
            Log.i(lVar, String.format("Making request to: %s", aVar))
        }
        val httpURLConnection =
            it.url.openConnection() as HttpURLConnection
        // Connect timeout is a fixed 30 s; the read timeout comes from the backend.
        httpURLConnection.setConnectTimeout(30000)
        httpURLConnection.setReadTimeout(eVar.readTimeout)
        httpURLConnection.setDoOutput(true)
        // Redirects are not followed, so 301, 302 and 307 come back to the caller with their
        // Location below.
        httpURLConnection.setInstanceFollowRedirects(false)
        httpURLConnection.setRequestMethod("POST")
        httpURLConnection.setRequestProperty(
            "User-Agent", "datatransport/3.3.0 android/"
        )
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip")
        httpURLConnection.setRequestProperty("Content-Type", "application/json")
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip")
        val string = it.apiKey
        // The API key header is sent only when the request carries one.
        if (string != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", string)
        }
        try {
            httpURLConnection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { gZIPOutputStream ->
                    val eVar2 =
                        eVar.encoder
                    val map = it.payload
                    val bufferedWriter = BufferedWriter(
                        OutputStreamWriter(
                            gZIPOutputStream
                        )
                    )
                    val dVar = eVar2.value as EncoderConfig
                    // The JSON encoder is built from the EncoderConfig held by the backend; add
                    // writes the payload and finish closes the JSON document.
                    val t = JsonContext(
                        bufferedWriter,
                        dVar.objectEncoders,
                        dVar.valueEncoders,
                        dVar.fallbackEncoder,
                        dVar.ignoreNullValues
                    )
                    t.add(map)
                    t.finish()
                    // The BufferedWriter is never closed, so without this flush buffered JSON text
                    // would be lost when `use` closes the gzip stream and writes its trailer.
                    t.writer.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are IOException subclasses, so their
            // catches must precede the IOException one; they map to 500, while encoding failures
            // and other I/O errors map to 400.
            TransportLog.error(
                "CctTransportBackend",
                "Couldn't open connection, returning with 500",
                e
            )
            return BackendResponse(500, null, 0L)
        } catch (e2: UnknownHostException) {
            TransportLog.error(
                "CctTransportBackend",
                "Couldn't open connection, returning with 500",
                e2
            )
            return BackendResponse(500, null, 0L)
        } catch (e3: EncodingFailure) {
            TransportLog.error(
                "CctTransportBackend",
                "Couldn't encode request, returning with 400",
                e3
            )
            return BackendResponse(400, null, 0L)
        } catch (e3: IOException) {
            TransportLog.error(
                "CctTransportBackend",
                "Couldn't encode request, returning with 400",
                e3
            )
            return BackendResponse(400, null, 0L)
        }
        // Reading the status is outside the try, so failures here propagate as the declared
        // IOException.
        val resultCode = httpURLConnection.getResponseCode()
        val lVar3 =
            TransportLog.tag("CctTransportBackend")
        if (Log.isLoggable(lVar3, 4)) {
            Log.i(lVar3, String.format("Status Code: %d", resultCode))
        }
        TransportLog.debug(
            "CctTransportBackend",
            "Content-Type: %s",
            httpURLConnection.getHeaderField("Content-Type")
        )
        TransportLog.debug(
            "CctTransportBackend",
            "Content-Encoding: %s",
            httpURLConnection.getHeaderField("Content-Encoding")
        )
        if (resultCode == 302 || resultCode == 301 || resultCode == 307) {
            return BackendResponse(
                resultCode,
                URL(httpURLConnection.getHeaderField("Location")),
                0L
            )
        }
        // Any other non-200 status returns at once without reading the body.
        if (resultCode != 200) {
            return BackendResponse(resultCode, null, 0L)
        }
        return httpURLConnection.getInputStream().use { inputStream ->
            val stream: InputStream =
                if ("gzip" == httpURLConnection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
            stream.use { body ->
                val j = LogResponseReader.read(
                    BufferedReader(
                        InputStreamReader(
                            body
                        )
                    )
                )
                BackendResponse(resultCode, null, j.nextRequestMillis)
            }
        }
    }

    /**
     * Wraps IME-committed content as a ContentInfo and dispatches it to the `target` edit text;
     * returns true only when the receiver consumed all of it.
     */
    fun commitContent(
        it: ContentWrapper,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        var opts = opts
        var accepted = false
        val sdkInt = Build.VERSION.SDK_INT
        // flag 1 asks for a read permission grant on the committed content
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (it.impl as InputContent).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return accepted
            }
            val parcelable = (it.impl as InputContent).unwrap() as Parcelable
            // Copies opts rather than changing the caller's bundle, then stores the unwrapped
            // InputContentInfo under the extra key.
            opts = if (opts == null) Bundle() else Bundle(opts)
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val inputContentInfoCompat = it.impl as InputContent
        val clippEdata = ClipData(
            inputContentInfoCompat.description,
            ClipData.Item(
                inputContentInfoCompat.contentUri
            )
        )
        // API 31+ uses ValueBuilder, older versions LegacyContentBuilder; source 2 is
        // ContentInfoCompat.SOURCE_INPUT_METHOD.
        val builder: ContentBuilder = if (sdkInt >= 31) {
            ValueBuilder(clippEdata, 2)
        } else {
            val legacyBuilder = LegacyContentBuilder()
            legacyBuilder.clip = clippEdata
            legacyBuilder.source = 2
            legacyBuilder
        }
        builder.setLinkUri(inputContentInfoCompat.linkUri)
        builder.setExtras(opts)
        val contentInfo = builder.build()
        val contentInfo2 =
            ContentDispatch.performReceiveContent(
                target as RichEditText,
                contentInfo
            )
        // performReceiveContent returns whatever was not consumed, so null means the content was
        // fully accepted.
        accepted = contentInfo2 == null
        return accepted
    }

    /**
     * kind 19 reports completion for the `target` MediaSource's media item; any other kind reports
     * `target` as a PreloadException.
     */
    override fun invoke(p1: Any) {
        when (kind) {
            19 -> (p1 as PreloadManagerListener).onCompleted((target as MediaSource).mediaItem)
            else -> (p1 as PreloadManagerListener).onError(target as PreloadException)
        }
    }

    /**
     * kind 25 passes the `target` Intent to A_2.a, kind 26 sets C_2's b result to null, and any
     * other kind cancels the `target` ScheduledFuture without interrupting it.
     */
    override fun onComplete(p1: Task<Any?>) {
        when (kind) {
            25 -> com.google.firebase.messaging.A_2.a(
                target as Intent
            )
            26 ->
                (target as com.google.firebase.messaging.C_2).b.trySetResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)

        }
    }

    /**
     * With subtitles enabled in the player's config the cues go to a TaskRunnable posted on the
     * main handler; with no config or subtitles off, a PlayerAction is posted instead.
     */
    override fun onCues(cueGroup: CueGroupData) {
        val player = target as VideoPlayer
        val config = player.config
        val handler = player.mainHandler
        if (config != null && config.showSubtitles) {
            val cues = cueGroup.cues
            handler.post(TaskRunnable(12, player, cues))
        } else {
            handler.post(PlayerAction(player, 1))
        }
        val registry = player.listenerRegistry
        if (registry != null) {
            // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
            // during dispatch don't disturb the loop; every listener must be a PlayerTracker or
            // the cast throws.
            for (listener in registry.listeners as CopyOnWriteArrayList<PlayerEventListener>) {
                (listener as PlayerTracker).onCueGroup(cueGroup)
            }
        }
    }

    /**
     * Both branches are identical: for every kind the success value is forwarded to the `target`
     * function.
     */
    override fun onSuccess(p1: Any?) {
        when (kind) {
            1 -> {
                (target as Function1<Any?, Unit>).invoke(p1)
            }
            else -> {
                (target as Function1<Any?, Unit>).invoke(p1)
            }
        }
    }

    override fun then(task: Task<Bundle?>): String? {
        // getResult rethrows a task IOException as-is; a null bundle becomes
        // SERVICE_NOT_AVAILABLE.
        val resultBundle: Bundle = task.getResult(IOException::class.java)
            ?: throw IOException("SERVICE_NOT_AVAILABLE")
        // Prefers registration_id, then "unregistered"; if neither is present, error "RST" becomes
        // INSTANCE_ID_RESET, other error text is thrown as-is, and no error at all is logged and
        // reported as SERVICE_NOT_AVAILABLE.
        var token: String? = resultBundle.getString("registration_id")
        if (token == null) {
            token = resultBundle.getString("unregistered")
            if (token == null) {
                val error = resultBundle.getString("error")
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                // The fresh Throwable adds a stack trace to the warning so the caller is visible
                // in the log.
                Log.w(
                    "FirebaseMessaging",
                    "Unexpected response: $resultBundle",
                    Throwable()
                )
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return token
    }

}
