/*
 * Keeps two untyped slots, primary and secondary, and reuses them for unrelated jobs. Each
 * constructor fills the slots with the objects one group of methods expects, and each method casts
 * them back, so calling a method on an instance built for another job fails with
 * ClassCastException. Some jobs use secondary as a lazily filled cache: the generator list grown
 * by encodeReedSolomon, the backend name map built by getBackendFactory and the read-only copy
 * made by getBackendMap. Other jobs are one-shot callbacks that read both slots and forward to a
 * handler, a deferred, a lock table, a logger or a fragment. searchForTimestamp only peeks at its
 * input, keeping its scan buffer in secondary, and onSeekFinished clears that buffer afterwards.
 */
package app.core

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.provider.Settings
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.lifecycleScope

import app.account.SettingFragment
import app.crypto.AppUtils as CryptoUtils
import app.events.EventHolder
import app.header.TopHeaderHandler
import app.lifecycle.ViewModelProducer
import app.util.AppUtils
import app.util.DismissListener

import com.facebook.login.LoginClient
import com.facebook.login.WebLoginMethodHandler
import com.facebook.login.WebViewLoginMethodHandler
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzjz
import com.google.android.gms.internal.play_billing.zzkd
import com.google.android.gms.internal.play_billing.zzku
import com.google.android.gms.internal.play_billing.zzlk
import com.google.android.gms.internal.play_billing.zzlq
import com.google.gson.Gson
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.cct.CCTDestination
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.zxing.BarcodeFormat
import com.facebook.FacebookException
import com.facebook.internal.WebDialog
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.TimestampAdjuster
import androidx.media3.common.util.Util
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.ExtractorInput
import app.features.Feature
import app.event.dispatch.EventDispatcher
import app.player.events.EventType
import com.bumptech.glide.util.Preconditions
import io.branch.referral.PrefHelper
import player.host.ScriptRunner
import referrer.ReferrerInfo
import retrofit2.Call
import retrofit2.CallAdapter
import javax.inject.Provider
import com.bradano.models.utils.EncryptionData

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.Executor

import V4.j0_2
import V4.k0_2

/**
 * Every implemented interface works through the same two fields, so an interface method is valid
 * only on an instance whose constructor stored the types that method casts to.
 */
class MiscDispatcher :
    ViewModelProducer,
    Provider<Any>,
    DismissListener,
    CallAdapter<Any?, Any?>,
    H0.i,
    EventHolder,
    TopHeaderHandler,
    WebDialog.OnCompleteListener {

    /**
     * Its role depends on the job. It holds the field object for encodeReedSolomon, a Context for
     * getBackendFactory and a CompletableDeferred for the referrer callback. It holds the lock map
     * for releaseLock, client info for the billing loggers, the action string for onDismissed and
     * a TimestampAdjuster for searchForTimestamp.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Its role also depends on the job. getBackendFactory and getBackendMap treat null as "not
     * built yet" and fill it on first use, and encodeReedSolomon appends to the generator list
     * kept here.
     */
    @JvmField
    var secondary: Any? = null

    constructor(primary: Any?, secondary: Any?) {
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Calls get() on both providers every time, so each result is a new j0_2 built from freshly
     * supplied values, not a cached one.
     */
    override fun get(): Any {
        val first = (primary as Provider<*>).get()
        val second = (secondary as Provider<*>).get()
        return j0_2(first as V4.q, second as k0_2)
    }

    override fun responseType() = primary as Type

    /**
     * Forwards the dialog result to the login handler in primary together with the request in
     * secondary; values and error are passed through unchanged, including nulls.
     */
    override fun onComplete(values: Bundle?, error: FacebookException?) {
        val handler: WebLoginMethodHandler = primary as WebViewLoginMethodHandler
        val request = secondary as LoginClient.Request
        handler.onComplete(request, values, error)
    }

    /**
     * With no executor in secondary the call is returned as is; otherwise the call is wrapped by
     * hc.l_2 together with that executor.
     */
    override fun adapt(call: Call<Any?>): Any =
        (secondary as Executor?)?.let { hc.l_2(it, call) } ?: call

    /**
     * Points the scan buffer at an empty array, so no bytes peeked during the search can be read
     * after seeking ends.
     */
    override fun onSeekFinished() {
        val empty = Util.EMPTY_BYTE_ARRAY
        (secondary as ParsableByteArray).reset(empty, empty.size)
    }

    /**
     * The transition event is dispatched before the script runs; its payload is whatever
     * W6.e_2(null) returns.
     */
    fun sendPlaylistItem(i: Int) {
        val d = EventType.PLAYLIST_ITEM_TRANSITION
        val e = W6.e_2(null)
        (secondary as EventDispatcher).dispatch(d, e)
        // For i = 3 the script text is "playerInstance.playlistItem(3);", and it is run with the
        // flag true and no features.
        val s = "playerInstance.".plus("playlistItem($i);")
        val args = arrayOf<Feature>()
        (primary as ScriptRunner).executeScript(s, true, *args)
    }

    /**
     * Writes the Reed-Solomon error correction codewords for the leading data codewords
     * into the last [ecBytes] entries of [toEncode].
     */
    @Suppress("UNCHECKED_CAST")
    fun encodeReedSolomon(ecBytes: Int, toEncode: IntArray) {
        // Both counts must be positive. For example, 10 entries with ecBytes 3 leave 7 data
        // entries, while ecBytes 10 leaves none and throws just below.
        if (ecBytes == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        val dataBytes = toEncode.size - ecBytes
        if (dataBytes <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        // Index k of this cached list holds the degree-k generator, seeded with the constant [1]
        // by the one-argument constructor. Entries are only ever appended, so later calls reuse
        // earlier work.
        val generators = secondary as ArrayList<r6.b_2>
        val size = generators.size
        val galoisField = primary as r6.a_2
        // A short cache is extended one degree at a time up to ecBytes, each new entry built from
        // the previous one and a two-term factor. For example, with only index 0 cached and
        // ecBytes 2, degrees 1 and 2 are appended, so generators[2] exists afterwards.
        if (ecBytes >= size) {
            var lastGenerator = generators[generators.size - 1]
            for (degree in generators.size..ecBytes) {
                var factor = IntArray(2)
                factor[0] = 1
                // The factor's second coefficient comes from the field's table a at an offset
                // given by its f; for degree 1 it is a[f].
                val expIndex = degree - 1 + galoisField.f
                factor[1] = galoisField.a[expIndex]
                if (factor[0] == 0) {
                    var firstNonZero = 1
                    while (firstNonZero < 2 && factor[firstNonZero] == 0) {
                        firstNonZero++
                    }
                    if (firstNonZero == 2) {
                        factor = intArrayOf(0)
                    } else {
                        val trimmedLength = 2 - firstNonZero
                        val trimmed = IntArray(trimmedLength)
                        System.arraycopy(factor, firstNonZero, trimmed, 0, trimmedLength)
                        factor = trimmed
                    }
                }
                val generatorField = lastGenerator.a
                // Coefficients from two different field objects are never combined; such an entry
                // throws here.
                if (generatorField != galoisField) {
                    throw IllegalArgumentException(
                        "GenericGFPolys do not have same GenericGF field")
                }
                val coefficients = lastGenerator.b
                // A previous entry or factor that starts with zero short-circuits to the field's c
                // instead of a product.
                if (coefficients[0] == 0 || factor[0] == 0) {
                    lastGenerator = generatorField.c
                } else {
                    val length = coefficients.size
                    val factorLength = factor.size
                    // The product has the sum of both lengths minus one coefficients; for example,
                    // a 3-coefficient entry and the 2-coefficient factor give 4. Each output slot
                    // xors together the generatorField.a results of every pair whose indices sum
                    // to that slot.
                    val product = IntArray(length + factorLength - 1)
                    for (i in 0 until length) {
                        val coefficient = coefficients[i]
                        for (j in 0 until factorLength) {
                            product[i + j] = product[i + j] xor generatorField.a(coefficient, factor[j])
                        }
                    }
                    lastGenerator = r6.b_2(generatorField, product)
                }
                generators.add(lastGenerator)
            }
        }
        val generator = generators[ecBytes]
        // Only the first dataBytes entries are copied out, because the trailing ecBytes entries of
        // toEncode are overwritten at the end.
        var info = IntArray(dataBytes)
        System.arraycopy(toEncode, 0, info, 0, dataBytes)
        if (dataBytes == 0) {
            throw IllegalArgumentException()
        }
        // Leading zero entries are stripped so the first coefficient is nonzero; for example, [0,
        // 0, 5, 7] becomes [5, 7], and an all-zero input collapses to the single coefficient [0].
        if (dataBytes > 1 && info[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < dataBytes && info[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == dataBytes) {
                info = intArrayOf(0)
            } else {
                val trimmedLength = dataBytes - firstNonZero
                val trimmed = IntArray(trimmedLength)
                System.arraycopy(info, firstNonZero, trimmed, 0, trimmedLength)
                info = trimmed
            }
        }
        if (ecBytes < 0) {
            throw IllegalArgumentException()
        }
        val infoLength = info.size
        // Padding with ecBytes trailing zero slots lines the data up so the remainder of the
        // division lands exactly on the error correction positions. Each data coefficient passes
        // through galoisField.a with 1 on the way in.
        val shifted = IntArray(infoLength + ecBytes)
        for (i in 0 until infoLength) {
            shifted[i] = galoisField.a(info[i], 1)
        }
        var remainder = r6.b_2(galoisField, shifted)
        if (galoisField != generator.a) {
            throw IllegalArgumentException(
                "GenericGFPolys do not have same GenericGF field")
        }
        val divisorCoefficients = generator.b
        // A divisor whose first coefficient is zero is refused before any division starts.
        if (divisorCoefficients[0] == 0) {
            throw IllegalArgumentException("Divide by 0")
        }
        val divisorDegree = generator.b()
        // The divisor's leading coefficient is found by counting divisorDegree back from the array
        // end. Its inverse is looked up once, through the tables b and a at index d minus its b
        // entry minus 1, so each loop step can reuse it.
        val leadingCoefficient = divisorCoefficients[divisorCoefficients.size - 1 - divisorDegree]
        if (leadingCoefficient == 0) {
            throw ArithmeticException()
        }
        val leadingLog = galoisField.b[leadingCoefficient]
        val inverseIndex = galoisField.d - leadingLog - 1
        val inverseLeading = galoisField.a[inverseIndex]
        var quotient = galoisField.c
        val zero = quotient
        // Long division: each pass scales the divisor by scale and pads it with degreeDifference
        // trailing zeros to line up with the remainder's top term. The padded divisor is then
        // folded into the remainder with a. The loop stops when the remainder's degree drops below
        // the divisor's or its first coefficient is zero.
        while (remainder.b() >= generator.b()) {
            val remainderCoefficients = remainder.b
            if (remainderCoefficients[0] == 0) {
                break
            }
            var degreeDifference = remainder.b() - generator.b()
            val remainderDegree = remainder.b()
            val scale = galoisField.a(remainderCoefficients[remainderCoefficients.size - 1 - remainderDegree], inverseLeading)
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val divisorField = generator.a
            val monomial: r6.b_2
            val term: r6.b_2
            if (scale == 0) {
                term = divisorField.c
            } else {
                val divisorLength = divisorCoefficients.size
                val scaled = IntArray(divisorLength + degreeDifference)
                for (i in 0 until divisorLength) {
                    scaled[i] = divisorField.a(divisorCoefficients[i], scale)
                }
                term = r6.b_2(divisorField, scaled)
            }
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            // A quotient is built alongside the remainder, but only the remainder is read
            // afterwards.
            if (scale == 0) {
                monomial = zero
            } else {
                degreeDifference = degreeDifference + 1
                val monomialCoefficients = IntArray(degreeDifference)
                monomialCoefficients[0] = scale
                monomial = r6.b_2(galoisField, monomialCoefficients)
            }
            quotient = quotient.a(monomial)
            remainder = remainder.a(term)
        }
        // Index 1 of the pair is the remainder. A remainder shorter than ecBytes is padded with
        // leading zeros; for example, ecBytes 3 and a 2-coefficient remainder write 0 at dataBytes
        // and the two coefficients at dataBytes+1 and dataBytes+2.
        val resultCoefficients = arrayOf(quotient, remainder)[1].b
        val numZeroCoefficients = ecBytes - resultCoefficients.size
        for (i in 0 until numZeroCoefficients) {
            toEncode[dataBytes + i] = 0
        }
        System.arraycopy(resultCoefficients, 0, toEncode, dataBytes + numZeroCoefficients, resultCoefficients.size)
    }

    fun getBackendFactory(name: String): CctBackendFactory? {
        // The name map is built only on the first call and kept in secondary even when empty, so
        // the service metadata is read at most once per instance.
        if (secondary == null) {
            val context = primary as Context
            var bundle: Bundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    // The metadata comes from the service entry for TransportBackendDiscovery in
                    // this app's manifest. A missing PackageManager, a missing entry or a failed
                    // lookup each lead to the empty map below.
                    val serviceInfo = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java),
                        PackageManager.GET_META_DATA)
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry",
                            "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                secondary = Collections.emptyMap<String, String>()
            } else {
                val hashMap = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val value = bundle[key]
                    // Only String values under keys starting with "backend:" count. Each
                    // comma-separated name maps to the key with those 8 characters removed; for
                    // example, key "backend:x.Factory" with value "cct, other" yields cct and
                    // other, both mapped to x.Factory. Blank names are dropped, and a later key
                    // overwrites an earlier one for the same name.
                    if ((value is String) && key.startsWith("backend:")) {
                        val backendNames = value.split(",")
                        for (backendName in backendNames) {
                            val trimmed = backendName.trim { it <= ' ' }
                            if (trimmed.isNotEmpty()) {
                                hashMap[trimmed] = key.substring(8)
                            }
                        }
                    }
                }
                secondary = hashMap
            }
        }

        // An unknown name returns null without any reflection.
        val className = (secondary as Map<*, *>)[name] as String?
        if (className == null) {
            return null
        }
        var instantiateFactory: CctBackendFactory? = null
        try {
            // The named class must extend CctBackendFactory and have a no-argument constructor.
            // Each caught reflection failure is logged and turns into a null result.
            val cls =
                Class.forName(className).asSubclass(CctBackendFactory::class.java)
            instantiateFactory = cls.getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return instantiateFactory
    }

    /** Returns a lazily created, read-only copy of the wrapped map. */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun getBackendMap(): Map<Any?, Any?> {
        // The copy is taken once, on the first call, so later changes to the map in primary are
        // not visible through the returned map. Synchronization keeps two threads from making
        // separate copies.
        if (secondary == null) {
            secondary = Collections.unmodifiableMap(HashMap(primary as HashMap<Any?, Any?>))
        }
        return secondary as Map<Any?, Any?>
    }

    /**
     * Completes the deferred in primary with null unless it already has a result, in which case
     * the earlier result is kept.
     */
    @Suppress("UNCHECKED_CAST")
    fun completeIfPending() {
        (primary as CompletableDeferred<Any?>).run { if (!isCompleted) complete(null) }
    }

    /**
     * Leaves both slots null.
     */
    constructor()

    /**
     * Only response code 0 reads referrer details; any other code completes the deferred in
     * primary with null. In both cases the client in secondary is afterwards set to state 3 and
     * unbound.
     */
    @Suppress("UNCHECKED_CAST")
    fun onReferrerSetupFinished(responseCode: Int) {
        PrefHelper.Debug("Caught getSamsungGalaxyStoreReferrerDetails onInstallReferrerSetupFinished response code: $responseCode")
        val client = secondary as U8.a_2
        val completableDeferred = primary as CompletableDeferred<Any?>
        if (responseCode == 0) {
            var details: ReferrerInfo?
            try {
                // Details are read only while client.a is 2 and both client.c and client.d are
                // set; otherwise an IllegalStateException is thrown.
                if (!(client.a == 2 && client.c != null && client.d != null)) {
                    throw IllegalStateException(
                        "Service not connected. Please start a connection before using the service."
                    )
                }
                val bundle = (client.d as b9.b_2).b.b as Bundle
                // Both timestamps are divided by 1000 with integer division, so 5500 becomes 5.
                // Missing keys read as 0 through Bundle.getLong, and a missing referrer string is
                // null.
                val installBeginSeconds = bundle.getLong("install_begin_timestamp") / 1000L
                val installReferrer = bundle.getString("install_referrer")
                val referrerClickSeconds = bundle.getLong("referrer_click_timestamp") / 1000L
                details = ReferrerInfo(
                    "GalaxyStore",
                    installReferrer,
                    installBeginSeconds,
                    true,
                    referrerClickSeconds
                )
            } catch (ex: RemoteException) {
                // A RemoteException still completes the deferred, with null.
                PrefHelper.Debug("Caught getSamsungGalaxyStoreReferrerDetails exception: $ex")
                details = null
            }
            completableDeferred.complete(details)
        } else {
            PrefHelper.Debug("Caught getSamsungGalaxyStoreReferrerDetails response code: $responseCode")
            completableDeferred.complete(null)
        }
        // Cleanup runs after the deferred is completed. State 3 is stored, the connection in
        // client.d is unbound through the Context in client.b and then cleared, and client.c is
        // cleared too, so a later request must connect again.
        client.a = 3
        if (client.d != null) {
            PrefHelper.Debug("Unbinding from service.")
            (client.b as Context).unbindService(client.d as b9.b_2)
            client.d = null
        }
        client.c = null
    }

    @Suppress("UNCHECKED_CAST")
    fun releaseLock(safeKey: String?) {
        // The map bookkeeping runs under this instance's monitor, while the unlock at the end runs
        // after leaving it, so unlocking never happens with the map monitor held.
        val writeLock = synchronized(this) {
            val locks = primary as HashMap<String?, H2.b_2>
            val getLock = locks[safeKey]
            Preconditions.checkNotNull(getLock, "Argument must not be null")
            val heldLock = getLock as H2.b_2
            val interestedThreads = heldLock.b
            // Each entry counts its interested threads in b; a count below 1 means there was no
            // matching acquire, and the call throws.
            if (interestedThreads < 1) {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: $safeKey, interestedThreads: ${heldLock.b}")
            }
            // For example, a count of 2 drops to 1 and the entry stays in the map, while a count
            // of 1 drops to 0 and the entry is removed.
            val remaining = interestedThreads - 1
            heldLock.b = remaining
            if (remaining == 0) {
                val remove = locks.remove(safeKey)!!
                if (remove != heldLock) {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: $heldLock, but actually removed: $remove, safeKey: $safeKey")
                }
                // A removed entry is offered back to the pool in secondary only while the pool
                // holds fewer than 10, so it never grows past 10. The pool is guarded by its own
                // monitor, separate from this instance's.
                val lockPool = secondary as Y5.c_2
                val queue = lockPool.a as ArrayDeque<H2.b_2>
                synchronized(queue) {
                    if (queue.size < 10) {
                        queue.offer(remove)
                    }
                }
            }
            heldLock
        }
        writeLock.a.unlock()
    }

    /**
     * A null event is ignored. Otherwise a message carrying the client info from primary and this
     * event is built and handed to i on the F2.F in secondary. Any Throwable, including a failed
     * cast, is logged and swallowed.
     */
    fun logClientEvent(log: zzjz?) {
        if (log == null) {
            return
        }
        try {
            val builder = zzlk.zzc()
            builder.zzo(primary as zzku)
            builder.zza(log)
            (secondary as F2.F).i(builder.zzf() as zzlk)
        } catch (th: Throwable) {
            zze.zzm("BillingLogger", "Unable to log.", th)
        }
    }

    /**
     * Follows the same path as logClientEvent, but sets the event through zzm instead of zza.
     */
    fun logErrorEvent(errorEvent: zzkd?) {
        if (errorEvent == null) {
            return
        }
        try {
            val builder = zzlk.zzc()
            builder.zzo(primary as zzku)
            builder.zzm(errorEvent)
            (secondary as F2.F).i(builder.zzf() as zzlk)
        } catch (th: Throwable) {
            zze.zzm("BillingLogger", "Unable to log.", th)
        }
    }

    /**
     * Unlike the two methods above, this one has no null check, so a null status is passed to zzp
     * as is; any resulting Throwable is logged the same way.
     */
    fun logStatusEvent(statusEvent: zzlq?) {
        try {
            val logger = secondary as F2.F
            val builder = zzlk.zzc()
            builder.zzo(primary as zzku)
            builder.zzp(statusEvent)
            logger.i(builder.zzf() as zzlk)
        } catch (th: Throwable) {
            zze.zzm("BillingLogger", "Unable to log.", th)
        }
    }

    /**
     * primary holds the action chosen when the dialog was shown, and secondary holds the
     * SettingFragment. A null or empty action, or one not listed below, does nothing.
     */
    override fun onDismissed() {
        (primary as String?).also { action ->
            if (!TextUtils.isEmpty(action)) {
                (secondary as SettingFragment).also { fragment ->
                    when (action) {
                        "for_logout" -> {
                            // The logout payload is JSON with the device token and the user id,
                            // encrypted before it reaches the view model.
                            val gson = Gson()
                            val id = AppUtils.getUser().id
                            val activity = fragment.requireActivity()
                            val udId = AppUtils.getDeviceToken(activity)
                            val json = gson.toJson(EncryptionData(udId = udId, id = id))
                            val encryptionStr = CryptoUtils.encryptAes(json)
                            Log.d(
                                "jsonresponse",
                                AppUtils.getUser().id.toString()
                            )
                            fragment.viewModel.logout(encryptionStr)
                        }
                        "for_clear_cache" -> {
                            // Cache clearing runs on the IO dispatcher inside the fragment's
                            // lifecycleScope, so it is cancelled if the fragment's lifecycle is
                            // destroyed first.
                            fragment.lifecycleScope.launch(Dispatchers.IO) {
                                fragment.clearCache()
                            }
                        }
                        "for_setting_permission" -> {
                            val intentA =
                                Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", fragment.requireContext().packageName, null))
                            // NEW_TASK together with CLEAR_TASK opens the app's details screen as
                            // a fresh task rather than on top of the current back stack.
                            intentA.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            fragment.startActivity(intentA)
                        }
                        "for_location_msg" -> {
                            // Both outcomes issue the same permission request.
                            if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) || fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                fragment.requestPermissions(
                                    arrayOf(
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION
                                    ), fragment.locationPermissionRequestCode
                                )
                            } else {
                                fragment.requestPermissions(
                                    arrayOf(
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION
                                    ), fragment.locationPermissionRequestCode
                                )
                            }
                        }
                        "for_gps_permission" -> {
                            val callGPSSettingIntent =
                                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                            fragment.startActivity(callGPSSettingIntent)
                        }
                        "for_location_permission" -> {
                            fragment.requestLocationPermission()
                        }
                        "for_delete_account" -> {
                            // Account deletion sends only the user id, encrypted the same way as
                            // the logout payload.
                            val json = Gson().toJson(
                                EncryptionData(id = AppUtils.getUser().id)
                            )
                            val encryptionStr = CryptoUtils.encryptAes(json)
                            Log.d(
                                "jsonresponse",
                                AppUtils.getUser().id.toString()
                            )
                            fragment.viewModel.deleteAccount(encryptionStr)
                        }
                    }
                }
            }
        }
    }

    /** Same as the two-argument constructor, with the arguments stored the other way round. */
    constructor(secondary: Any?, primary: Any?, swapped: Boolean) {
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Sets up the transport used by the billing log methods, with messages encoded as proto bytes
     * through zzh. If initialization throws, transport.a is set to true and transport.b is not
     * assigned, but the instance is still built.
     */
    constructor(context: Context, clientInfo: zzku) {
        val transport = F2.F()
        try {
            TransportRuntime.initialize(context)
            transport.b = TransportRuntime.getInstance().newFactory(CCTDestination.INSTANCE).getTransport("PLAY_BILLING_LIBRARY", zzlk::class.java, Encoding.of("proto"), Transformer<zzlk, ByteArray> { it.zzh() })
        } catch (e: Throwable) {
            transport.a = true
        }
        secondary = transport
        primary = clientInfo
    }

    /**
     * Scans the peeked bytes for pack headers and returns where the pack whose
     * system clock reference is closest to [targetTimestamp] starts.
     */
    @Throws(IOException::class)
    override fun searchForTimestamp(input: ExtractorInput, targetTimestamp: Long): BinarySearchSeeker.TimestampSearchResult {
        // The scan window starts at the current input position and covers up to 20000 bytes, fewer
        // near the end; for example, 5000 bytes left gives a 5000-byte window. Bytes are only
        // peeked, so the read position does not move.
        val position = input.position
        val bytesToSearch = Math.min(20000L, input.length - position).toInt()
        val packetBuffer = secondary as ParsableByteArray
        packetBuffer.reset(bytesToSearch)
        input.peekFully(packetBuffer.data, 0, bytesToSearch)
        var endOfLastPackPosition = -1
        var lastScrPosition = -1
        // This value marks "no timestamp seen yet" and is also compared against what o1.x_2.c
        // returns when a header yields no value.
        var lastScrTimeUs = -9223372036854775807L
        while (packetBuffer.bytesLeft() >= 4) {
            // Words other than 442 are passed one byte at a time, so a header is found at any byte
            // offset.
            if (M0.b_2.a(packetBuffer.position, packetBuffer.data) != 442) {
                packetBuffer.skipBytes(1)
                continue
            }
            packetBuffer.skipBytes(4)
            val scrValue = o1.x_2.c(packetBuffer)
            if (scrValue != -9223372036854775807L) {
                val scrTimeUs = (primary as TimestampAdjuster).adjustTsTimestamp(scrValue)
                // With a target of 1,000,000 there are three outcomes. A first time of 1,200,000
                // with nothing earlier gives an overestimate at the window start, while 1,200,000
                // after an earlier value gives that earlier position. 950,000 lies within 100000
                // below the target and is taken at the current position, while 800,000 is recorded
                // and the scan goes on.
                if (scrTimeUs > targetTimestamp) {
                    return if (lastScrTimeUs == -9223372036854775807L) BinarySearchSeeker.TimestampSearchResult.overestimatedResult(scrTimeUs, position)
                    else BinarySearchSeeker.TimestampSearchResult.targetFoundResult(position + lastScrPosition)
                }
                if (100000L + scrTimeUs > targetTimestamp) {
                    // Buffer offsets are relative to the window, so position is added to them
                    // before returning.
                    val packStartPosition = position + packetBuffer.position
                    return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(packStartPosition)
                }
                lastScrPosition = packetBuffer.position
                lastScrTimeUs = scrTimeUs
            }
            val limit = packetBuffer.limit()
            // Skips the rest of the pack: header stuffing, system header and PES packets.
            run skipToEndOfPack@{
                // Each failed length check jumps the buffer to its limit, which also ends the
                // outer loop because fewer than 4 bytes then remain.
                if (packetBuffer.bytesLeft() < 10) {
                    packetBuffer.setPosition(limit)
                    return@skipToEndOfPack
                }
                packetBuffer.skipBytes(9)
                // Only the low 3 bits of this byte give the stuffing length, so at most 7 bytes
                // are skipped.
                val packStuffingLength = packetBuffer.readUnsignedByte() and 7
                if (packetBuffer.bytesLeft() < packStuffingLength) {
                    packetBuffer.setPosition(limit)
                    return@skipToEndOfPack
                }
                packetBuffer.skipBytes(packStuffingLength)
                if (packetBuffer.bytesLeft() < 4) {
                    packetBuffer.setPosition(limit)
                    return@skipToEndOfPack
                }
                // A 443 word marks an optional block whose 2-byte length follows, and the whole
                // block is skipped.
                if (M0.b_2.a(packetBuffer.position, packetBuffer.data) == 443) {
                    packetBuffer.skipBytes(4)
                    val systemHeaderLength = packetBuffer.readUnsignedShort()
                    if (packetBuffer.bytesLeft() < systemHeaderLength) {
                        packetBuffer.setPosition(limit)
                        return@skipToEndOfPack
                    }
                    packetBuffer.skipBytes(systemHeaderLength)
                }
                while (packetBuffer.bytesLeft() >= 4) {
                    val nextStartCode = M0.b_2.a(packetBuffer.position, packetBuffer.data)
                    // The packet loop stops at the next 442 or 441 word, or at any word whose top
                    // 24 bits are not 1, leaving the buffer there for the outer loop.
                    if (nextStartCode == 442 || nextStartCode == 441 || nextStartCode ushr 8 != 1) {
                        break
                    }
                    packetBuffer.skipBytes(4)
                    if (packetBuffer.bytesLeft() < 2) {
                        packetBuffer.setPosition(limit)
                        break
                    }
                    val pesPacketLength = packetBuffer.readUnsignedShort()
                    // Each packet's 2-byte length is clamped to the buffer limit, so a length
                    // running past the window cannot move the position beyond it.
                    packetBuffer.setPosition(Math.min(packetBuffer.limit(), packetBuffer.position + pesPacketLength))
                }
            }
            // Updated after every header, so the final result can point just past the last pack
            // walked.
            endOfLastPackPosition = packetBuffer.position
        }
        // If any time was seen, the result is an underestimate with the last time and the end of
        // the last pack; otherwise the window had no usable timestamp.
        return if (lastScrTimeUs != -9223372036854775807L) BinarySearchSeeker.TimestampSearchResult.underestimatedResult(lastScrTimeUs, position + endOfLastPackPosition)
        else BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT
    }

    /**
     * Seeds the generator cache with the constant [1] at index 0, which encodeReedSolomon needs
     * because it extends the cache from the last entry.
     */
    constructor(galoisField: r6.a_2) {
        primary = galoisField
        val generators = ArrayList<r6.b_2>()
        secondary = generators
        generators.add(r6.b_2(galoisField, intArrayOf(1)))
    }

    /**
     * Kind 4 prepares the lock map with a pool from Y5.c_2(12), the layout releaseLock casts to.
     * Any other kind stores only a map and leaves secondary null, which getBackendMap treats as
     * not yet copied.
     */
    constructor(kind: Int) {
        when (kind) {
            4 -> {
                primary = HashMap<Any?, Any?>()
                secondary = Y5.c_2(12)
            }
            else -> primary = HashMap<Any?, Any?>()
        }
    }
}
