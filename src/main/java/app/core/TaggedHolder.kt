/*
 * A single multi-role object whose integer type selects which job it does, with primary and
 * secondary reinterpreted by casts for that job. Each constructor fixes type and fills the two
 * slots. Each method then casts those slots to what its own role needs, so a holder must only be
 * used through the methods of the role it was built for; any other call throws ClassCastException.
 * The roles include a Room-backed preference store, a cross-process file lock, atomic file output
 * with a ".bak" backup, a media DataSource factory, gradient colour stops, and a linked multimap
 * with a key index. It also serves as an install-referrer callback that completes a deferred, an
 * identity repository, a reCAPTCHA site-key continuation, an emoji span collector and a
 * dialog-dismiss router.
 */
package app.core

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import androidx.work.impl.WorkDatabase_Impl
import assetpack.AssetPackException
import assetpack.PackSession
import assetpack.PackStates
import assetpack.SessionCallable
import assetpack.SessionStore
import auth.AuthException
import cache.LinkedEntry
import androidx.activity.result.ActivityResultRegistryOwner
import com.facebook.CallbackManager
import com.android.installreferrer.api.InstallReferrerStateListener
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.google.android.gms.common.internal.Preconditions
import com.google.common.base.Splitter
import com.google.common.base.Strings
import com.google.android.gms.internal.firebase_auth_api.zzagt
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaTasksClient
import com.bradano.home.activities.MainActivity
import kotlinx.coroutines.CompletableDeferred as CompletableResult
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSource.Factory as DataSourceFactory
import androidx.media3.datasource.DefaultDataSource as DefaultSource
import androidx.media3.datasource.DefaultHttpDataSource.Factory as HttpSourceFactory
import app.util.DismissListener
import emoji.EmojiMetadata
import emoji.EmojiProcessCallback
import emoji.GlyphSpan
import emoji.SpannableWrapper
import androidx.media3.common.util.Log as Logs
import fileio.SyncOutputStream
import identity.IdentityRepo
import identity.IdentitySet
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener as HeaderDecodedListener
import com.android.installreferrer.api.InstallReferrerClient as ReferrerClient
import io.branch.referral.PrefHelper as Logger
import com.bumptech.glide.load.Options as DecodeOptions
import referrer.ReferrerInfo
import resource.DrawableResource
import androidx.room.RoomSQLiteQuery as SqlQuery
import androidx.room.util.query
import solver.GoalRow
import solver.Variable
import support.EntityInsertAdapter
import support.RecaptchaSiteKeys
import com.google.android.gms.common.util.ArrayUtils
import utils.Constants
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException

/**
 * Holder whose behaviour is selected by [type]; [primary] and [secondary] carry the state for that role.
 */
class TaggedHolder : DataSourceFactory, InstallReferrerStateListener, SessionCallable, DismissListener,
    EmojiProcessCallback, IdentityRepo, Continuation<Any?, Any?> {
    /**
     * Role code set by the constructors, for example 0 database, 1 atomic file, 2 data source, 3
     * gradient, 6 file lock, 15 identity, 16 reCAPTCHA and 18 goal row; toString switches on 13
     * and 18.
     */
    var type = 0
    /**
     * First slot, whose meaning and runtime class depend on type; methods cast it without checks.
     */
    var primary: Any? = null
    /**
     * Second slot, read with unchecked casts just like primary.
     */
    var secondary: Any? = null

    constructor(t: Int, primary: Any?, secondary: Any?) {
        type = t
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Resolves every string resource id eagerly into a String array in secondary; primary is
     * assigned first because the array initializer reads it back as the Context.
     */
    constructor(context: Context, stringIds: IntArray) {
        type = 11
        primary = context
        secondary = Array(stringIds.size) { (primary as Context).getString(stringIds[it]) }
    }

    /**
     * Type 17 leaves both slots null, which handleEmoji relies on to create its wrapper lazily.
     * Every other type gets an empty circular list head plus a key-to-entry map, which removeLast
     * and the type 13 toString walk.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            17 -> {
            }
            else -> {
                primary = LinkedEntry(null)
                secondary = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Starts from the default identity set; secondary keeps the config so hasIdentity can log
     * through it.
     */
    constructor(config: CleverTapInstanceConfig) {
        type = 15
        secondary = config
        primary = IdentitySet(Constants.DEFAULT_IDENTITY_KEYS)
        config.log("ON_USER_LOGIN", "LegacyIdentityRepo Setting the default IdentitySet[${primary as IdentitySet}]")
    }

    /**
     * Tenant in primary and key registry in secondary, both read back by then().
     */
    constructor(handler: RecaptchaSiteKeys, tenant: String) {
        type = 16
        primary = tenant
        secondary = handler
    }

    /**
     * Shares the Room database with an insert adapter built over it; getLongValue and
     * insertPreference use this pair.
     */
    constructor(database: WorkDatabase_Impl) {
        type = 0
        primary = database
        secondary = EntityInsertAdapter(database, 4)
    }

    /**
     * Only secondary is filled, so until primary is set toString prints "[ ] null".
     */
    constructor(row: GoalRow) {
        type = 18
        secondary = row
    }

    /**
     * Backup path is the file path plus ".bak", e.g. /data/x.json gives /data/x.json.bak.
     */
    constructor(file: File) {
        type = 1
        primary = file
        secondary = File(file.path + ".bak")
    }

    /**
     * Only 12 keeps its code; any other value is coerced to 2, e.g. passing 5 yields a type 2 data
     * source factory over a default HTTP factory.
     */
    constructor(context: Context, type: Int) {
        this.type = type
        when (type) {
            12 -> {
                primary = ArrayList<Any?>()
                secondary = context.applicationContext
            }
            else -> {
                this.type = 2
                primary = context.applicationContext
                secondary = HttpSourceFactory()
            }
        }
    }

    /**
     * Same role as type 2 but with a caller-supplied base factory instead of the default HTTP one.
     */
    constructor(context: Context, baseFactory: DataSourceFactory) {
        type = 2
        primary = context.applicationContext
        secondary = baseFactory
    }

    /**
     * Builds parallel arrays sized by colors; positions needs at least as many entries, and
     * elements must be Int and Float respectively or the casts throw.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        type = 3
        val size = colors.size
        primary = IntArray(size)
        secondary = FloatArray(size)
        for (i in 0 until size) {
            (primary as IntArray)[i] = colors[i] as Int
            (secondary as FloatArray)[i] = positions[i] as Float
        }
    }

    /**
     * Two stops placed at the ends, 0 and 1.
     */
    constructor(startColor: Int, endColor: Int) {
        type = 3
        primary = intArrayOf(startColor, endColor)
        secondary = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Three stops, with the centre colour at 0.5.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        type = 3
        primary = intArrayOf(startColor, centerColor, endColor)
        secondary = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Keeps the registry owner and callback manager together under type 7.
     */
    constructor(owner: ActivityResultRegistryOwner, callbackManager: CallbackManager) {
        type = 7
        primary = owner
        secondary = callbackManager
    }

    companion object {
        @JvmStatic
        fun acquireFileLock(context: Context): TaggedHolder? {
            var fileChannel: FileChannel? = null
            var fileLock: FileLock? = null
            var failure: Throwable? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                fileChannel = RandomAccessFile(file, "rw").channel
                // lock() blocks until no other process holds the file; it throws
                // OverlappingFileLockException if this JVM already holds an overlapping lock.
                fileLock = fileChannel.lock()
                return TaggedHolder(6, fileChannel, fileLock)
            } catch (ignored: IOException) {
                failure = ignored
            } catch (ignored: Error) {
                failure = ignored
            } catch (ignored: OverlappingFileLockException) {
                failure = ignored
            }
            Log.e(
                "CrossProcessLock",
                "encountered error while creating and acquiring the lock, ignoring",
                failure
            )
            // Cleanup runs lock first, then channel, and swallows IOException so both steps are
            // attempted.
            fileLock?.let {
                try {
                    it.release()
                } catch (ignored: IOException) {
                }
            }
            fileChannel?.let {
                try {
                    it.close()
                } catch (ignored: IOException) {
                }
            }
            return null
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedImage(
            source: ImageDecoder.Source,
            width: Int,
            height: Int,
            options: DecodeOptions
        ): DrawableResource {
            // The listener receives the target width, height and options while the header is
            // decoded.
            val drawable = ImageDecoder.decodeDrawable(source, HeaderDecodedListener(width, height, options))
            // Any other drawable, such as a still image, is rejected with IOException instead of
            // being returned.
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return DrawableResource(drawable, 2)
        }
    }

    /**
     * Returns true when session_id is 0, when the store has no such session, or when the bundled
     * status is not a permitted transition from the session's current status. It returns false
     * when the current status is 6. A bundle without pack names throws AssetPackException.
     */
    override fun call(): Any {
        val bundle = secondary as Bundle
        val sessionId = bundle.getInt("session_id")
        val result: Boolean
        if (sessionId == 0) {
            result = true
        } else {
            val store = primary as SessionStore
            if (!store.sessions.containsKey(sessionId)) {
                result = true
            } else {
                val session = store.sessions[sessionId] as PackSession
                if (session.packState.status == 6) {
                    result = false
                } else {
                    val packNames: List<String>? = bundle.getStringArrayList("pack_names")
                    if (packNames == null || packNames.isEmpty()) {
                        throw AssetPackException("Session without pack received.")
                    }
                    // Only the first pack's status is read, under a key derived from "status" and
                    // that pack name.
                    val status = bundle.getInt(BundleKeys.forPack("status", packNames[0]))
                    result = !PackStates.canTransition(session.packState.status, status)
                }
            }
        }
        return result
    }

    /**
     * Plain membership test on the identity set's array, logged for each lookup.
     */
    override fun hasIdentity(key: String): Boolean {
        val isIdentity = ArrayUtils.contains((primary as IdentitySet).identities, key)
        (secondary as CleverTapInstanceConfig).log("ON_USER_LOGIN", "isIdentity [Key: $key , Value: $isIdentity]")
        return isIdentity
    }

    /**
     * Completes the deferred exactly once per call: with ReferrerInfo when the code is 0 (the
     * library's OK response) and details load, otherwise with null. The connection is ended
     * afterwards in every branch.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        Logger.Debug("Caught getGooglePlayStoreReferrerDetails onInstallReferrerSetupFinished response code: $responseCode")
        val client = secondary as ReferrerClient
        val deferred = primary as CompletableResult<Any?>
        var info: ReferrerInfo? = null
        if (responseCode == 0) {
            try {
                val details = client.getInstallReferrer()
                val installBegin = details.installBeginTimestampSeconds
                val installReferrer = details.installReferrer
                val referrerClick = details.referrerClickTimestampSeconds
                info = ReferrerInfo("PlayStore", installReferrer, installBegin, true, referrerClick)
            } catch (e: Exception) {
                Logger.Debug("Caught getGooglePlayStoreReferrerDetails installReferrer exception: $e")
            }
            deferred.complete(info)
        } else {
            deferred.complete(null)
        }
        // Runs after the deferred is completed in both branches.
        client.endConnection()
    }

    override fun getIdentitySet(): IdentitySet {
        return primary as IdentitySet
    }

    /**
     * Returns null when no row matches or the stored long_value is NULL; e.g. a row with value 5
     * returns 5. A null key is bound as NULL, and SQL "=" never matches NULL, so that lookup finds
     * no row.
     */
    fun getLongValue(str: String?): Long? {
        var valueOf: Long? = null
        val statement = SqlQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1)
        if (str == null) statement.bindNull(1) else statement.bindString(1, str)
        val database = primary as WorkDatabase_Impl
        // Room guard required before a blocking query on this database.
        database.assertNotSuspendingTransaction()
        val cursor = query(database, statement, false, null)
        try {
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    valueOf = cursor.getLong(0)
                }
            }
            return valueOf
        } finally {
            // Runs on normal return and on exceptions, so the cursor is closed and the statement
            // returned to Room's pool.
            cursor.close()
            statement.release()
        }
    }

    /**
     * Null unless handleEmoji has added at least one span.
     */
    override fun getResult(): Any? {
        return primary as SpannableWrapper?
    }

    /**
     * The insert runs inside a transaction; if it throws, setTransactionSuccessful is skipped and
     * endTransaction rolls it back.
     */
    fun insertPreference(preference: Preference) {
        (primary as WorkDatabase_Impl).assertNotSuspendingTransaction()
        (primary as WorkDatabase_Impl).beginTransaction()
        try {
            (secondary as EntityInsertAdapter).insert(preference)
            (primary as WorkDatabase_Impl).setTransactionSuccessful()
        } finally {
            (primary as WorkDatabase_Impl).endTransaction()
        }
    }

    /**
     * The isCompleted guard leaves an already delivered referrer result in place.
     */
    override fun onInstallReferrerServiceDisconnected() {
        val deferred = primary as CompletableResult<Any?>
        if (!deferred.isCompleted) {
            deferred.complete(null)
        }
    }

    /**
     * Each call creates a fresh base source and wraps it in DefaultDataSource with the app
     * context. That wrapper handles local schemes such as file, asset and content itself and
     * delegates other URIs to the base.
     */
    override fun createDataSource(): DataSource {
        val baseSource = (secondary as DataSourceFactory).createDataSource()
        return DefaultSource(primary as Context, baseSource)
    }

    fun onMessageTriggered(id: Int, extras: Bundle) {
        val message = "Analytics listener received message. ID: $id, Extras: $extras"
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null)
        }
        val name = extras.getString("name")
        if (name != null) {
            // Missing params become an empty bundle, so "_o" reads as null and the event goes to
            // the secondary receiver; events without a name are dropped.
            var params = extras.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            // events with origin "clx" go to the first receiver, all others to the second
            val receiver: AnalyticsEventReceiver? = if ("clx" == params.getString("_o")) {
                primary as AnalyticsEventReceiver?
            } else {
                secondary as AnalyticsEventReceiver?
            }
            receiver?.onEvent(name, params)
        }
    }

    /**
     * Expects the holder built by acquireFileLock; the lock is released before its channel is
     * closed.
     */
    fun releaseFileLock() {
        try {
            (secondary as FileLock).release()
            val channel = primary as FileChannel
            channel.close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Walks backwards from the tail and pops the last value of the nearest entry that still has
     * one. Empty entries passed on the way are unlinked and removed from the index. Example:
     * entries A[1] then B[] unlinks B and returns 1. When every entry is empty the list ends up
     * empty and null is returned.
     */
    fun removeLast(): Any? {
        val head = primary as LinkedEntry
        var entry = head.prev
        while (true) {
            if (entry == head) {
                return null
            }
            val values = entry.values
            var removed: Any? = null
            if (values != null && values.isNotEmpty()) {
                removed = values.removeAt(values.lastIndex)
            }
            if (removed != null) {
                return removed
            }
            // unlink the now empty entry and drop it from the key index
            entry.prev.next = entry.next
            entry.next.prev = entry.prev
            @Suppress("UNCHECKED_CAST")
            (secondary as HashMap<Any?, Any?>).remove(entry.key)
            // entry keeps its own prev pointer after being unlinked, so the walk continues to the
            // previous live entry.
            entry = entry.prev
        }
    }

    /**
     * Before opening, it preserves a copy of the current contents as the backup. It then opens the
     * base file for writing; on FileNotFoundException it creates the parent directories and
     * retries once, wrapping any second failure in IOException.
     */
    @Throws(IOException::class)
    fun openAtomicFile(): SyncOutputStream {
        val baseFile = primary as File
        val backupFile = secondary as File
        if (baseFile.exists()) {
            if (backupFile.exists()) {
                // An existing backup is kept as the fallback copy and the current base file is
                // discarded.
                baseFile.delete()
            } else if (!baseFile.renameTo(backupFile)) {
                Logs.w("AtomicFile", "Couldn't rename file $baseFile to backup file $backupFile")
            }
        }
        return try {
            SyncOutputStream(baseFile)
        } catch (e: FileNotFoundException) {
            val parentFile = baseFile.parentFile
            if (parentFile == null || !parentFile.mkdirs()) {
                throw IOException("Couldn't create $baseFile", e)
            }
            try {
                SyncOutputStream(baseFile)
            } catch (e1: FileNotFoundException) {
                throw IOException("Couldn't create $baseFile", e1)
            }
        }
    }

    override fun onDismissed() {
        // The tag in primary picks the action; a null, empty or unrecognised tag does nothing.
        val fromWhere = primary as String?
        if (!TextUtils.isEmpty(fromWhere)) {
            val mainActivity = secondary as MainActivity
            when (fromWhere) {
                "for_location_permission" -> {
                    mainActivity.requestLocation()
                }
                "for_setting_permission" -> {
                    val settingIntent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", mainActivity.packageName, null)
                    )
                    // Opens the app-details screen as a new task and clears any existing task in
                    // it.
                    settingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    mainActivity.startActivity(settingIntent)
                }
                "for_gps_permission" -> {
                    val gpsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    mainActivity.startActivity(gpsIntent)
                }
            }
        }
    }

    /**
     * Turns a failed lookup into an AuthException task. Otherwise it takes the site-key path from
     * the result, keeps its fourth segment as the key and starts fetching a reCAPTCHA client. The
     * config and that client task are stored under the tenant in the handler, and the client task
     * is returned.
     */
    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            return Tasks.forException<Any>(
                AuthException(Preconditions.checkNotNull(Preconditions.checkNotNull(task.exception).message))
            )
        }
        val result = task.result as zzagt
        val siteKeyPath = result.zza()
        if (Strings.isNullOrEmpty(siteKeyPath)) {
            return Tasks.forException<Any>(
                AuthException("No Recaptcha Enterprise siteKey configured for tenant/project " + (primary as String))
            )
        }
        val parts: List<String> = Splitter.on('/').splitToList(siteKeyPath as CharSequence)
        // The path must split into exactly four parts, e.g. "projects/p/keys/abc" gives "abc";
        // "keys/abc" gives null and an error task.
        val siteKey: String? = if (parts.size != 4) null else parts[3]
        if (TextUtils.isEmpty(siteKey)) {
            return Tasks.forException<Any>(Exception("Invalid siteKey format $siteKeyPath"))
        }
        if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
            Log.i("RecaptchaHandler", "Successfully obtained site key for tenant " + (primary as String))
        }
        val handler = secondary as RecaptchaSiteKeys
        val app = handler.app
        val application = app.applicationContext as Application
        val clientTask: Task<RecaptchaTasksClient> = Recaptcha.fetchTaskClient(application, siteKey!!)
        val tenant = primary as String
        // Config and map are updated under the handler's lock, so readers holding it see both
        // changes together.
        synchronized(handler.lock) {
            handler.config = result
            @Suppress("UNCHECKED_CAST")
            (handler.siteKeyTasks as HashMap<String, Task<RecaptchaTasksClient>>).put(tenant, clientTask)
            return clientTask
        }
    }

    override fun handleEmoji(charSequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean {
        // emoji that prefer system rendering are left without a span
        if ((metadata.cacheFlags and 4) > 0) {
            return true
        }
        // The wrapper is created once on the first emoji; a non-Spannable input is copied into a
        // SpannableString, and later spans reuse that wrapper.
        if (primary == null) {
            primary = SpannableWrapper(if (charSequence is Spannable) charSequence else SpannableString(charSequence))
        }
        val span = GlyphSpan(metadata)
        (primary as SpannableWrapper).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Always true, so processing continues with the next emoji.
        return true
    }

    override fun toString(): String {
        return when (type) {
            // Lists entries in list order with their value counts, e.g. "LinkedMultimap( {a:2},
            // {b:0} )".
            13 -> {
                val builder = StringBuilder("LinkedMultimap( ")
                val head = primary as LinkedEntry
                var entry = head.next
                while (entry != head) {
                    builder.append('{')
                    builder.append(entry.key)
                    builder.append(':')
                    val values = entry.values
                    builder.append(values?.size ?: 0)
                    builder.append('}')
                    entry = entry.next
                    if (entry != head) {
                        builder.append(", ")
                    }
                }
                builder.append(" )").toString()
            }
            18 -> {
                val variable = primary as Variable?
                var s = "[ "
                if (variable != null) {
                    // Appends the first nine entries of strengthVector, each followed by a space.
                    for (i in 0 until 9) {
                        s = s + (primary as Variable).strengthVector[i] + " "
                    }
                }
                s + "] " + (primary as Variable?)
            }
            else -> super.toString()
        }
    }
}
