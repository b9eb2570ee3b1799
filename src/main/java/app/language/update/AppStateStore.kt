/*
 * Combines several unrelated roles in one class whose five untyped fields (lock, source, target,
 * separator, holder) mean different things depending on the constructor or factory that built the
 * instance. The roles are a Room-backed store of Language rows, a view over referral values kept
 * in SharedPreferences, a topic operation queue restored from preferences, a TTML subtitle that
 * turns a parsed tree into media3 cues, a lazily built ViewModel, and factories and callbacks for
 * Firebase, datatransport and a native recommendations request. Each method casts the fields back
 * to the types its own constructor stored. A method called on an instance built for another role
 * therefore fails at run time with a cast or null exception. Within a role, state lives only in
 * these fields, so the constructor or factory must run before the role's methods are used.
 */
package app.language.update

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Handler
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.ttml.TtmlBridge
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider as G_2
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.datatransport.runtime.backends.BackendRegistry
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import javax.inject.Provider
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.article.db.LocalArticleInsertAdapter
import app.utils.ApiUtils
import com.google.firebase.auth.FirebaseAuthRegistrar
import com.cyratra.android.global_components.advertisingid.TBLAdvertisingIdInfo
import com.cyratra.android.tblnative.TBLNativeUnit
import com.cyratra.android.tblnative.TBLRecommendationsRequest
import com.bradano.models.masterHit.AdsData
import com.bradano.models.masterHit.ChatbotData
import com.bradano.models.masterHit.LangMeta
import com.bradano.models.masterHit.Language
import com.bradano.room.LocalRoomDatabase_Impl
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import org.json.JSONException
import org.json.JSONObject

class AppStateStore : W4.g_2, Lazy<ViewModel>, TBLAdvertisingIdInfo.AdvertisingIdCallback, com.google.android.datatransport.runtime.dagger.internal.Factory<Any>, androidx.media3.extractor.text.Subtitle, com.google.firebase.components.ComponentFactory<Any> {
    /**
     * Holds something different for each role: the fixed text from the no-argument constructor,
     * the fifth factory argument, the subtitle's image map, the Room delete statement, the topic
     * queue's executor, the referral helper from getInstance, or the cached ViewModel that
     * isInitialized checks.
     */
    var lock: Any? = null
    /**
     * Exposed to Java as a plain field without accessors. Depending on the role it holds the
     * database, the preferences, the subtitle root, the ViewModel class, the recommendations
     * request or the first factory argument.
     */
    @JvmField
    var source: Any? = null
    /**
     * Holds the preferences editor, the sorted event times, the Room insert adapter, the queue's
     * preference key, the ViewModelStore producer or the second factory argument.
     */
    var target: Any? = null
    /**
     * Holds the read-only style map, the list of preferred picker packages read by getIntent, the
     * queue separator, a JSON object, the factory producer or the third factory argument.
     */
    var separator: Any? = null
    /**
     * Holds the region map used as the layout cache in getCues, the Room update adapter, the topic
     * deque, the JSON object read by getJsonString, the extras producer or the fourth factory
     * argument.
     */
    var holder: Any? = null

    constructor(){
        // Only lock is set here; every other field stays null.
        lock = "Next Up in xx"
    }
    constructor(
        p0: Any?,
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?,

        ) {
        // Arguments are kept in the field order source, target, separator, holder, lock. a(),
        // get(), create() and enqueueTransform read them back in that same order with their own
        // types. For example, enqueueTransform expects transport context, transport name,
        // encoding, transformer and runtime.
        this.source = p0
        this.target = p1
        this.separator = p2
        this.holder = p3
        this.lock = p4
    }


    constructor(kt: KClass<*>, kt1: () -> Any?, kt2: () -> Any?, kt3: () -> Any?) {
        // The class and the three producers are stored without being called. value invokes the
        // producers only on first access, so store, factory and extras are resolved when the model
        // is first needed.
        this.source = kt
        this.target = kt1
        this.separator = kt2
        this.holder = kt3
    }

    /**
     * Collects the times reported by root into a TreeSet, so they come out sorted and without
     * duplicates. For example {3000, 0, 1500, 0} becomes [0, 1500, 3000]. getNextEventTimeIndex, getEventTimeCount and getEventTime read this
     * array.
     */
    constructor(root: Any, map: HashMap<*, *>, regionMap: HashMap<*, *>, imageMap: HashMap<*, *>) {
        this.source = root
        // getCues uses holder as the HashMap it hands to traverseForStyle and looks layouts up in
        // it by the first item of each image pair and by each text key. lock maps image ids to
        // Base64 text that getCues decodes into bitmaps.
        this.holder = regionMap
        this.lock = imageMap
        // The wrapper is a read-only view, so writes made later through the original map are still
        // seen by getCues.
        this.separator = Collections.unmodifiableMap(map)
        val set = TreeSet<Long>()
        var index = 0
        TtmlBridge.getEventTimes(root, set, false)
        val times = LongArray(set.size)
        val iterator = set.iterator()
        while (iterator.hasNext()) {
            times[index] = iterator.next()
            index++
        }
        this.target = times
    }

    constructor(database: LocalRoomDatabase_Impl) {
        this.separator = ApiUtils(22)
        this.source = database
        // Each Room method uses its own helper: saveAll uses the insert adapter in target,
        // insertLanguage uses the update adapter in holder, and deleteAll uses the statement
        // holder in lock.
        this.target = LocalArticleInsertAdapter(this, database, 1)
        RoomLock(database, 3)
        this.holder = LanguageUpdateAdapter(this, database)
        this.lock = RoomLock(database, 3)
    }

    constructor(
        unit: com.cyratra.android.tblnative.g_2,
        request: TBLRecommendationsRequest,
        info: T6.d_2,
        nativeUnit: TBLNativeUnit,
        handler: Handler
    ) {
        // onIdRetrieved and onIdUnavailable read these five fields back and pass them on
        // unchanged, in this order, to the static a of the unit's class.
        this.lock = unit
        this.source = request
        this.target = info
        this.separator = nativeUnit
        this.holder = handler
    }

    /**
     * Leaves every field null. The companion factories fill in the fields for their role right
     * after construction.
     */
    constructor(kt: Int) {

    }

    companion object {
        @JvmField
        var instance: AppStateStore? = null
        @JvmField
        var fieldKey: String? = null
        @JvmField
        var fieldTag: String? = null

        /**
         * Restores the topic operation queue, which is stored as a single separator-joined string.
         * Items are stored ending in the separator. For example, "a,b," splits into ["a","b",""],
         * the empty tail is skipped, and the deque becomes [a, b]. A missing key reads as the
         * empty string and leaves the deque empty. A stored string with no comma is not split, so
         * nothing is loaded from it.
         */
        @JvmStatic
        fun loadTopicQueue(
            sharedPrefs: SharedPreferences,
            executorService: ScheduledThreadPoolExecutor
        ): AppStateStore {
            var queueManager = AppStateStore(0)
            queueManager.holder = ArrayDeque<Any?>()
            queueManager.source = sharedPrefs
            queueManager.target = "topic_operation_queue"
            queueManager.separator = ","
            queueManager.lock = executorService
            // The deque itself is the monitor, so clearing and refilling it is atomic for any code
            // that also synchronizes on holder.
            synchronized(queueManager.holder!!) {
                (queueManager.holder as ArrayDeque<Any?>).clear()
                val queueStr: String? =
                    (queueManager.source as SharedPreferences).getString(
                        (queueManager.target).toString(), ""
                    )
                if (!TextUtils.isEmpty(queueStr) && queueStr!!.contains(queueManager.separator.toString())) {
                    val itemStr = queueStr.split(queueManager.separator.toString()).toTypedArray()
                    if (itemStr.isEmpty()) {
                        Log.e(
                            "FirebaseMessaging",
                            "Corrupted queue. Please check the queue contents and item separator provided"
                        )
                    }
                    val count = itemStr.size
                    for (index in 0 until count) {
                        val item = itemStr[index]
                        // Empty pieces, such as the one produced by the trailing separator or by
                        // ",,", are dropped rather than queued.
                        if (!TextUtils.isEmpty(item)) {
                            (queueManager.holder as ArrayDeque<Any?>).add(item)
                        }
                    }
                }
            }
            return queueManager
        }

        @JvmStatic
        fun getInstance(context: Context): AppStateStore? {
            // Created only once. The context passed on the first call picks the preferences file,
            // and contexts passed later are ignored. Mode 0 is Context.MODE_PRIVATE. All writes go
            // through the single editor kept in target.
            if (instance == null) {
                instance = AppStateStore(0)
                var prefs: SharedPreferences =
                    context.getSharedPreferences("branch_referral_shared_pref", 0)
                instance!!.separator = JSONObject()
                // holder starts as an empty JSON object, so getJsonString returns null for every
                // key until something fills it.
                instance!!.holder = JSONObject()
                JSONObject()
                instance!!.lock = Xa.i()
                instance!!.source = prefs
                instance!!.target = prefs.edit()
            }
            return instance
        }
    }

    /**
     * Calls a() on each of the four values held in target, separator, holder and lock on every
     * call. It casts the results and passes them with the context to V4.m_2 in that order. A wrong
     * type in any slot fails with ClassCastException.
     */
    override fun a(): Any {
        val context: Context = ((source as T6.d_2).b as E8.b_2).b
        val first = (target as W4.f_2).a()
        val second = (separator as W4.f_2).a()
        val third = (holder as W4.f_2).a()
        val fourth = (lock as W4.f_2).a()
        return V4.m_2(context, first as V4.q, second as V4.u0_2, third as V4.F, fourth as V4.h0_2)
    }

    /**
     * A new DefaultScheduler is built from freshly resolved providers on every call.
     */
    override fun get(): Any {
        val executor = (source as Provider<*>).get() as Executor
        val registry = (target as Provider<*>).get() as BackendRegistry
        val scheduler = (separator as Provider<*>).get() as WorkScheduler
        val store = (holder as Provider<*>).get() as EventStore
        val guard = (lock as Provider<*>).get() as SynchronizationGuard
        // The argument order matches DefaultScheduler's constructor: executor, backend registry,
        // work scheduler, event store, guard. This mirrors the field order source through lock.
        return DefaultScheduler(executor, registry, scheduler, store, guard)
    }

    /**
     * Stores the device id on the request before the handoff, so the request that reaches a
     * already carries it.
     */
    override fun onIdRetrieved(id: String?) {
        val request = source as TBLRecommendationsRequest
        request.setDeviceId(id)
        com.cyratra.android.tblnative.g_2.a(
            lock as com.cyratra.android.tblnative.g_2, request, target as T6.d_2,
            separator as TBLNativeUnit, holder as Handler
        )
    }

    /**
     * Performs the same handoff as onIdRetrieved without calling setDeviceId.
     */
    override fun onIdUnavailable() {
        val request = source as TBLRecommendationsRequest
        val info = target as T6.d_2
        com.cyratra.android.tblnative.g_2.a(
            lock as com.cyratra.android.tblnative.g_2, request, info,
            separator as TBLNativeUnit, holder as Handler
        )
    }

    /**
     * Returns the first row whose isSelected is 1, or null when no row matches. If several rows
     * are flagged, the query has no ORDER BY, so which one comes back is left to SQLite.
     */
    public fun  getSelectedLanguage(): Language? {
                var someInstance: Language? = null
                // The query takes no bind arguments. The pooled query object is released in the
                // finally block so it can be reused.
                val language_folder: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM language Where language.isSelected=1", 0)
                // Blocking read: assertNotSuspendingTransaction throws when called from inside a
                // suspending transaction.
                val space = (source as LocalRoomDatabase_Impl).apply { assertNotSuspendingTransaction() }
                // maybeCopy is false, so the cursor reads straight from the database instead of
                // being copied into memory first.
                val language_folder1: Cursor = query(space, language_folder, false, null)
                try {
                    // Column positions are looked up by name once, before any row is read. A
                    // missing column throws IllegalArgumentException.
                    val language_folder2 = getColumnIndexOrThrow(language_folder1, "id")
                    val language_folder3 = getColumnIndexOrThrow(language_folder1, "lang_name")
                    val language_folder4 = getColumnIndexOrThrow(language_folder1, "elang_name")
                    val language_folder5 = getColumnIndexOrThrow(language_folder1, "citizen_connect")
                    val language_folder6 = getColumnIndexOrThrow(language_folder1, "lang_logo")
                    val language_folder7 = getColumnIndexOrThrow(language_folder1, "dark_logo")
                    val language_folder8 = getColumnIndexOrThrow(language_folder1, "logo_sizes")
                    val language_folder9 = getColumnIndexOrThrow(language_folder1, "lang_meta")
                    val language_folder10 = getColumnIndexOrThrow(language_folder1, "app_label")
                    val language_folder11 = getColumnIndexOrThrow(language_folder1, "ads")
                    val language_folder12= getColumnIndexOrThrow(language_folder1, "chatbot")
                    val language_folder13 = getColumnIndexOrThrow(language_folder1, "top_header_icon")
                    val language_folder14 = getColumnIndexOrThrow(language_folder1, "category")
                    val language_folder15= getColumnIndexOrThrow(language_folder1, "states")
                    val language_folder16= getColumnIndexOrThrow(language_folder1, "menu")
                    val language_folder17 = getColumnIndexOrThrow(language_folder1, "isSelected")
                    val language_folder18 = getColumnIndexOrThrow(language_folder1, "policies")
                    val language_folder19= getColumnIndexOrThrow(language_folder1, "term_and_condition")
                    val language_folder20 = getColumnIndexOrThrow(language_folder1, "publisher_id_android")
                    if (language_folder1.moveToFirst()) {
                        val _tmpId: String
                        // Columns read without an isNull check are required. A NULL there reaches
                        // a non-null String and throws NullPointerException.
                        _tmpId = language_folder1.getString(language_folder2)
                        val _tmpLangName: String
                        _tmpLangName = language_folder1.getString(language_folder3)
                        val _tmpElangName: String?
                        if (language_folder1.isNull(language_folder4)) {
                            _tmpElangName = null
                        } else {
                            _tmpElangName = language_folder1.getString(language_folder4)
                        }
                        val _tmpCitizenConnect: String?
                        if (language_folder1.isNull(language_folder5)) {
                            _tmpCitizenConnect = null
                        } else {
                            _tmpCitizenConnect = language_folder1.getString(language_folder5)
                        }
                        val _tmpLangLogo: String
                        _tmpLangLogo = language_folder1.getString(language_folder6)
                        val _tmpDarkLogo: String
                        _tmpDarkLogo = language_folder1.getString(language_folder7)
                        val _tmpLogoSizes: String
                        _tmpLogoSizes = language_folder1.getString(language_folder8)
                        val _tmpLangMeta: LangMeta
                        val _tmp: String?
                        _tmp = language_folder1.getString(language_folder9)
                        // lang_meta must parse to a value. A null result stops the read with
                        // IllegalStateException, and the cursor is still closed by the finally
                        // block.
                        _tmpLangMeta = ApiUtils.parseLangMeta(_tmp)
                            ?: error("Expected NON-NULL 'com.bradano.models.masterHit.LangMeta', but it was NULL.")
                        val _tmp_1: String?
                        _tmp_1 = language_folder1.getString(language_folder10)
                        // app_label, states and menu are read without isNull, so a NULL column
                        // reaches its parser as null.
                        val _tmpAppLabel = ApiUtils.parseAppLabel(_tmp_1)
                        val _tmpAds: AdsData?
                        val _tmp_2: String?
                        if (language_folder1.isNull(language_folder11)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = language_folder1.getString(language_folder11)
                        }
                        // ads, chatbot and top_header_icon may be NULL, and the parser then
                        // receives null.
                        _tmpAds = ApiUtils.parseAdsData(_tmp_2)
                        val _tmpChatbot: ChatbotData?
                        val _tmp_3: String?
                        if (language_folder1.isNull(language_folder12)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = language_folder1.getString(language_folder12)
                        }
                        _tmpChatbot = ApiUtils.parseChatbotData(_tmp_3)
                        val _tmp_4: String?
                        if (language_folder1.isNull(language_folder13)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = language_folder1.getString(language_folder13)
                        }
                        val _tmpTopHeaderIcon = ApiUtils.parseTopHeaderIcons(_tmp_4)
                        val _tmp_5: String?
                        _tmp_5 = language_folder1.getString(language_folder14)
                        // category must parse to a non-null list, or the read fails the same way
                        // as lang_meta.
                        val _tmpCategory = ApiUtils.parseCategoryList(_tmp_5) as List<com.bradano.models.masterHit.Category>?
                            ?: error("Expected NON-NULL 'java.util.List<com.bradano.models.masterHit.Category>', but it was NULL.")
                        val _tmp_6: String?
                        _tmp_6 = language_folder1.getString(language_folder15)
                        val _tmpStates = ApiUtils.parseStates(_tmp_6)
                        val _tmp_7: String?
                        _tmp_7 = language_folder1.getString(language_folder16)
                        val _tmpMenu = ApiUtils.parseMenu(_tmp_7)
                        val _tmpIsSelected: Boolean
                        val _tmp_8: Int
                        _tmp_8 = language_folder1.getInt(language_folder17)
                        // SQLite stores booleans as integers, so any nonzero value counts as
                        // selected: 1 gives true and 0 gives false.
                        _tmpIsSelected = _tmp_8 != 0
                        val _tmpPolicies: String
                        val _tmp_9: String
                        _tmp_9 = language_folder1.getString(language_folder18)
                        _tmpPolicies = _tmp_9
                        val _tmpTermAndCondition: String
                        val _tmp_10: String
                        _tmp_10 = language_folder1.getString(language_folder19)
                        _tmpTermAndCondition = _tmp_10
                        val _tmpPublisherIdAndroid: String?
                        if (language_folder1.isNull(language_folder20)) {
                            _tmpPublisherIdAndroid = null
                        } else {
                            _tmpPublisherIdAndroid = language_folder1.getString(language_folder20)
                        }
                        // Arguments are positional and several are Strings. Swapping two of them
                        // still compiles but puts the values in the wrong fields.
                        someInstance = Language(
                                _tmpId,
                                _tmpLangName,
                                _tmpElangName,
                                _tmpCitizenConnect,
                                _tmpLangLogo,
                                _tmpDarkLogo,
                                _tmpLogoSizes,
                                _tmpLangMeta,
                                _tmpAppLabel,
                                _tmpAds,
                                _tmpChatbot,
                                _tmpTopHeaderIcon,
                                _tmpCategory,
                                _tmpStates,
                                _tmpMenu,
                                _tmpIsSelected,
                                _tmpPolicies,
                                _tmpTermAndCondition,
                                _tmpPublisherIdAndroid
                        )
                    }
                    return someInstance
                } finally {
                    // The cursor is closed before the query is released. Both steps run even when
                    // parsing throws.
                    language_folder1.close()
                    language_folder.release()
                }

        }

    /**
     * endTransaction() runs even when the write throws. setTransactionSuccessful() is reached only
     * after handle returns normally.
     */
    fun insertLanguage(language: Language) {
        (source as LocalRoomDatabase_Impl).apply {
            assertNotSuspendingTransaction()
            // Blocking write: the same suspending-transaction check as the reads runs first.
            beginTransaction()
            try {
                (holder as LanguageUpdateAdapter).handle(language)
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }

    /**
     * Returns every row, parsed with the same rules as getSelectedLanguage. The result is never
     * null, and an empty table gives an empty list.
     */
    public  fun getAllLanguages(): ArrayList<Language>? {
  val language_folder: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM language", 0)
                val space = (source as LocalRoomDatabase_Impl).apply { assertNotSuspendingTransaction() }
                val language_folder1: Cursor = query(space, language_folder, false, null)
                try {
                    val language_folder2 = getColumnIndexOrThrow(language_folder1, "id")
                    val language_folder3 = getColumnIndexOrThrow(language_folder1, "lang_name")
                    val language_folder4 = getColumnIndexOrThrow(language_folder1, "elang_name")
                    val language_folder5 = getColumnIndexOrThrow(language_folder1, "citizen_connect")
                    val language_folder6 = getColumnIndexOrThrow(language_folder1, "lang_logo")
                    val language_folder7 = getColumnIndexOrThrow(language_folder1, "dark_logo")
                    val language_folder8 = getColumnIndexOrThrow(language_folder1, "logo_sizes")
                    val language_folder9 = getColumnIndexOrThrow(language_folder1, "lang_meta")
                    val language_folder10 = getColumnIndexOrThrow(language_folder1, "app_label")
                    val language_folder11 = getColumnIndexOrThrow(language_folder1, "ads")
                    val language_folder12= getColumnIndexOrThrow(language_folder1, "chatbot")
                    val language_folder13 = getColumnIndexOrThrow(language_folder1, "top_header_icon")
                    val language_folder14 = getColumnIndexOrThrow(language_folder1, "category")
                    val language_folder15= getColumnIndexOrThrow(language_folder1, "states")
                    val language_folder16= getColumnIndexOrThrow(language_folder1, "menu")
                    val language_folder17 = getColumnIndexOrThrow(language_folder1, "isSelected")
                    val language_folder18 = getColumnIndexOrThrow(language_folder1, "policies")
                    val language_folder19= getColumnIndexOrThrow(language_folder1, "term_and_condition")
                    val language_folder20 = getColumnIndexOrThrow(language_folder1, "publisher_id_android")
                    // Capacity is preset to the row count. The cursor starts before the first row,
                    // so moveToNext visits each row exactly once.
                    var _result = ArrayList<Language>(language_folder1.getCount())
                    while (language_folder1.moveToNext()) {
                        val _tmpId: String
                        _tmpId = language_folder1.getString(language_folder2)
                        val _tmpLangName: String
                        _tmpLangName = language_folder1.getString(language_folder3)
                        val _tmpElangName: String?
                        if (language_folder1.isNull(language_folder4)) {
                            _tmpElangName = null
                        } else {
                            _tmpElangName = language_folder1.getString(language_folder4)
                        }
                        val _tmpCitizenConnect: String?
                        if (language_folder1.isNull(language_folder5)) {
                            _tmpCitizenConnect = null
                        } else {
                            _tmpCitizenConnect = language_folder1.getString(language_folder5)
                        }
                        val _tmpLangLogo: String
                        _tmpLangLogo = language_folder1.getString(language_folder6)
                        val _tmpDarkLogo: String
                        _tmpDarkLogo = language_folder1.getString(language_folder7)
                        val _tmpLogoSizes: String
                        _tmpLogoSizes = language_folder1.getString(language_folder8)
                        val _tmpLangMeta: LangMeta
                        val _tmp: String?
                        _tmp = language_folder1.getString(language_folder9)
                        _tmpLangMeta = ApiUtils.parseLangMeta(_tmp)
                            ?: error("Expected NON-NULL 'com.bradano.models.masterHit.LangMeta', but it was NULL.")
                        val _tmp_1: String?
                        _tmp_1 = language_folder1.getString(language_folder10)
                        val _tmpAppLabel = ApiUtils.parseAppLabel(_tmp_1)
                        val _tmpAds: AdsData?
                        val _tmp_2: String?
                        if (language_folder1.isNull(language_folder11)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = language_folder1.getString(language_folder11)
                        }
                        _tmpAds = ApiUtils.parseAdsData(_tmp_2)
                        val _tmpChatbot: ChatbotData?
                        val _tmp_3: String?
                        if (language_folder1.isNull(language_folder12)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = language_folder1.getString(language_folder12)
                        }
                        _tmpChatbot = ApiUtils.parseChatbotData(_tmp_3)
                        val _tmp_4: String?
                        if (language_folder1.isNull(language_folder13)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = language_folder1.getString(language_folder13)
                        }
                        val _tmpTopHeaderIcon = ApiUtils.parseTopHeaderIcons(_tmp_4)
                        val _tmp_5: String?
                        _tmp_5 = language_folder1.getString(language_folder14)
                        val _tmpCategory = ApiUtils.parseCategoryList(_tmp_5) as List<com.bradano.models.masterHit.Category>?
                            ?: error("Expected NON-NULL 'java.util.List<com.bradano.models.masterHit.Category>', but it was NULL.")
                        val _tmp_6: String?
                        _tmp_6 = language_folder1.getString(language_folder15)
                        val _tmpStates = ApiUtils.parseStates(_tmp_6)
                        val _tmp_7: String?
                        _tmp_7 = language_folder1.getString(language_folder16)
                        val _tmpMenu = ApiUtils.parseMenu(_tmp_7)
                        val _tmpIsSelected: Boolean
                        val _tmp_8: Int
                        _tmp_8 = language_folder1.getInt(language_folder17)
                        _tmpIsSelected = _tmp_8 != 0
                        val _tmpPolicies: String
                        val _tmp_9: String
                        _tmp_9 = language_folder1.getString(language_folder18)
                        _tmpPolicies = _tmp_9
                        val _tmpTermAndCondition: String
                        val _tmp_10: String
                        _tmp_10 = language_folder1.getString(language_folder19)
                        _tmpTermAndCondition = _tmp_10
                        val _tmpPublisherIdAndroid: String?
                        if (language_folder1.isNull(language_folder20)) {
                            _tmpPublisherIdAndroid = null
                        } else {
                            _tmpPublisherIdAndroid = language_folder1.getString(language_folder20)
                        }
                        // One Language is built per row. A parse failure on any row throws and
                        // discards the rows already read.
                        _result.add(
                                Language(
                                        _tmpId,
                                        _tmpLangName,
                                        _tmpElangName,
                                        _tmpCitizenConnect,
                                        _tmpLangLogo,
                                        _tmpDarkLogo,
                                        _tmpLogoSizes,
                                        _tmpLangMeta,
                                        _tmpAppLabel,
                                        _tmpAds,
                                        _tmpChatbot,
                                        _tmpTopHeaderIcon,
                                        _tmpCategory,
                                        _tmpStates,
                                        _tmpMenu,
                                        _tmpIsSelected,
                                        _tmpPolicies,
                                        _tmpTermAndCondition,
                                        _tmpPublisherIdAndroid
                                )
                        )
                    }
                    return _result
                } finally {
                    language_folder1.close()
                    language_folder.release()
                }

        }

    /**
     * Passes the five Qualified values, in field order, together with the container to
     * FirebaseAuthRegistrar's component lambda. A field holding anything else fails the cast.
     */
    public override fun  create(p0: com.google.firebase.components.ComponentContainer): Any {
        val fourth = holder as com.google.firebase.components.Qualified<*>
        val fifth = lock as com.google.firebase.components.Qualified<*>
        return FirebaseAuthRegistrar.`_lambda$getComponents$0`(source as com.google.firebase.components.Qualified<*>, target as com.google.firebase.components.Qualified<*>, separator as com.google.firebase.components.Qualified<*>, fourth, fifth, p0)
    }
    /**
     * Builds the cues shown at time j. Image cues come first, in the order traverseForImage found
     * them, followed by text cues in the key order of the TreeMap.
     */
    public override fun  getCues(j: Long): List<androidx.media3.common.text.Cue> {
                // The node and region types are package-private in media3: reached through TtmlBridge.
                val fillCtx = source!!
                // Each pair holds a key into the layout cache (first) and an id into the image map
                // (second).
                val midY = ArrayList<Pair<String, String>>()
                TtmlBridge.traverseForImage(fillCtx, j, TtmlBridge.regionId(fillCtx), midY)
                val imageHits = TreeMap<String, Cue.Builder>()
                TtmlBridge.traverseForText(fillCtx, j, false, TtmlBridge.regionId(fillCtx), imageHits)
                val cache = holder as HashMap<Any?, Any?>
                TtmlBridge.traverseForStyle(fillCtx, j, separator as Map<*, *>, cache, TtmlBridge.regionId(fillCtx), imageHits)
                val sizeResult = ArrayList<Any?>()
                for (pair in midY) {
                    val artId = pair.second
                    // An image id with no stored data is skipped, so no cue is produced for it.
                    val encoded: String? = (lock as HashMap<Any?, Any?>).get(artId) as String?
                    if (encoded == null) continue
                    // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException.
                    val imgBytes: ByteArray = Base64.decode(encoded, 0)
                    // decodeByteArray returns null for bytes that are not an image. The cue is
                    // still added, only without a bitmap.
                    val bitmap: Bitmap? = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.size)
                    val ce = cache.get(pair.first)
                    // Line type 0 is Cue.LINE_TYPE_FRACTION and position anchor 0 is
                    // Cue.ANCHOR_TYPE_START. Position, size, height and vertical type come from
                    // the looked-up layout.
                    sizeResult.add(Cue.Builder().apply { if (bitmap != null) setBitmap(bitmap) }
                            .setLine(TtmlBridge.line(ce), 0).setLineAnchor(TtmlBridge.lineAnchor(ce)).setPosition(TtmlBridge.position(ce))
                            .setPositionAnchor(0)
                            .setSize(TtmlBridge.width(ce)).setBitmapHeight(TtmlBridge.height(ce)).setVerticalType(TtmlBridge.verticalType(ce)).build())
                }
                for (r in imageHits.entries) {
                    val ce = cache.get(r.key)
                    val te = r.value
                    val result = te.text
                    // The text is edited in place. A builder whose text is not a
                    // SpannableStringBuilder fails this cast.
                    val sb = result as SpannableStringBuilder
                    // Removes the text covered by each DeleteTextSpan along with the span.
                    // SpannableStringBuilder moves later spans as text is deleted.
                    val sm: Array<Any> = sb.getSpans(0, sb.length, TtmlBridge.DELETE_TEXT_SPAN as Class<Any>)
                    for (sm_k in sm) {
                        val i: Int = sb.getSpanStart(sm_k)
                        val j: Int = sb.getSpanEnd(sm_k)
                        sb.replace(i, j, "")
                    }
                    // Collapse runs of spaces and trim spaces around line breaks.
                    var space = 0
                    // Keeps the first space of each run and deletes the rest. For example, "a   b"
                    // at index 1 has a run of two extra spaces, so delete(1, 3) leaves "a b".
                    while (space < sb.length) {
                        if (sb[space] == ' ') {
                            val start = space + 1
                            var end = start
                            while (end < sb.length && sb[end] == ' ') {
                                end++
                            }
                            val count = end - start
                            if (count > 0) {
                                sb.delete(space, space + count)
                            }
                        }
                        space++
                    }
                    // After collapsing, no two spaces are adjacent, so at most one leading space
                    // can remain and a single delete is enough.
                    if (sb.length > 0 && sb[0] == ' ') {
                        sb.delete(0, 1)
                    }
                    var idx = 0
                    // Worked example: "x \n y\n" loses the space after the newline ("x \ny\n"),
                    // then the space before it ("x\ny\n"), then the trailing newline, ending as
                    // "x\ny".
                    while (idx < sb.length - 1) {
                        if (sb[idx] == '\n' && sb[idx + 1] == ' ') {
                            sb.delete(idx + 1, idx + 2)
                        }
                        idx++
                    }
                    if (sb.length > 0 && sb[sb.length - 1] == ' ') {
                        sb.delete(sb.length - 1, sb.length)
                    }
                    idx = 0
                    while (idx < sb.length - 1) {
                        if (sb[idx] == ' ' && sb[idx + 1] == '\n') {
                            sb.delete(idx, idx + 1)
                        }
                        idx++
                    }
                    // Only one trailing newline is removed. A text ending in "\n\n" keeps one of
                    // them.
                    if (sb.length > 0 && sb[sb.length - 1] == '\n') {
                        sb.delete(sb.length - 1, sb.length)
                    }
                    // Layout values from the cache entry are copied onto the builder before te.build()
                    // builds the entry. Moving this below the build would lose them.
                    te.setLine(TtmlBridge.line(ce), TtmlBridge.lineType(ce))
                    te.setLineAnchor(TtmlBridge.lineAnchor(ce))
                    te.setPosition(TtmlBridge.position(ce))
                    te.setSize(TtmlBridge.width(ce))
                    te.setTextSize(TtmlBridge.textSize(ce), TtmlBridge.textSizeType(ce))
                    te.setVerticalType(TtmlBridge.verticalType(ce))
                    sizeResult.add(te.build())
                }
                // The list holds only built Cue objects, so this unchecked cast holds.
                return sizeResult as List<androidx.media3.common.text.Cue>
        }
    /**
     * Converts the map read from lock's a into nested JSON. For example, {"p": {"k": "v"}} becomes
     * "partner_data": {"p": {"k": "v"}}. Each outer value must be a ConcurrentHashMap and each key
     * a String, or the cast fails.
     */
    @Throws(JSONException::class)
    fun putPartnerData(toJSON: JSONObject) {
        val partnerDataJSON = JSONObject()
        val iterator: Iterator<*> = ((lock as Xa.i).a as Map<*, *>).entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<*, *>
            val dataJSON = JSONObject()
            for ((key, value) in entry.value as ConcurrentHashMap<*, *>) {
                // JSONObject.put throws JSONException for NaN or infinite doubles, and that
                // exception propagates to the caller.
                dataJSON.put(key as String, value)
            }
            partnerDataJSON.put(entry.key as String, dataJSON)
        }
        // put replaces any "partner_data" already present in toJSON.
        toJSON.put("partner_data", partnerDataJSON)
    }
    public  fun deleteAll() {
        (source as LocalRoomDatabase_Impl).apply { assertNotSuspendingTransaction()
            // The statement is released in the outer finally even when beginTransaction throws.
            // The delete runs inside the transaction, so a failure leaves the table unchanged.
            val _stmt = lock as RoomLock
            val _stmtTotal: SupportSQLiteStatement = _stmt.acquire()
            try {
                beginTransaction()
                try {
                    _stmtTotal.executeUpdateDelete()
                    setTransactionSuccessful()
                } finally {
                    endTransaction()
                }
            } finally {
                _stmt.release(_stmtTotal)
            }
        }
    }
    /**
     * Builds an internal event from the factory fields and hands it to the runtime's scheduler.
     * The outcome is reported only through callback.
     */
    fun enqueueTransform(event: com.google.android.datatransport.Event<Any?>, callback: com.google.android.datatransport.TransportScheduleCallback) {
        val baseContext = source as com.google.android.datatransport.runtime.TransportContext
        val name = target as String
        val transformer = holder as com.google.android.datatransport.Transformer<Any?, ByteArray>?
            ?: throw NullPointerException("Null transformer")
        val encoding = separator as com.google.android.datatransport.Encoding
        val runtime = lock as com.google.android.datatransport.runtime.TransportRuntime
        // The runtime's clocks and scheduler are private: read by reflection under their names.
        fun runtimeField(field: String): Any? = com.google.android.datatransport.runtime.TransportRuntime::class.java
            .getDeclaredField(field).apply { isAccessible = true }.get(runtime)
        // The event's priority replaces the one in the stored context.
        val eventContext = baseContext.withPriority(event.priority)
        // The builder's auto metadata starts as an empty HashMap.
        val builder = com.google.android.datatransport.runtime.EventInternal.builder()
        // A field name that is absent in the runtime class throws NoSuchFieldException.
        builder.setEventMillis((runtimeField("eventClock") as com.google.android.datatransport.runtime.time.Clock).time)
        builder.setUptimeMillis((runtimeField("uptimeClock") as com.google.android.datatransport.runtime.time.Clock).time)
        builder.setTransportName(name)
        // The transformer runs synchronously on the caller's thread, and its bytes become the
        // payload.
        builder.setEncodedPayload(com.google.android.datatransport.runtime.EncodedPayload(encoding, transformer.apply(event.payload)))
        builder.setCode(event.code)
        val productData = event.productData
        // The product id is set only when the event carries product data.
        if (productData != null) {
            builder.setProductId(productData.productId)
        }
        val internalEvent = builder.build()
        val scheduler = runtimeField("scheduler") as DefaultScheduler
        scheduler.schedule(eventContext, internalEvent, callback)
    }
    /**
     * Reads from the JSON object in holder. A missing key throws JSONException inside get, which
     * is logged, and null is returned. Non-string values come back through toString, so 5 becomes
     * "5".
     */
    public  fun getJsonString(key: String): String? {
        try {
            val obj: JSONObject = holder as JSONObject
            return obj.get(key).toString()
        } catch (ex: JSONException) {
            io.branch.referral.PrefHelper.Debug(ex.message)
        }
        return null
    }
    public  fun  getDeviceFingerprintId(): String {
        // "bnc_no_value" is the sentinel that getStringPref returns for absent keys. The
        // randomized token wins whenever it is set. For example, token "abc" returns "abc", while
        // an absent token falls back to the fingerprint id, which may itself be the sentinel.
        val deviceToken: String =
                getStringPref("bnc_randomized_device_token")
        return if (!TextUtils.isEmpty(deviceToken) && "bnc_no_value" != deviceToken) deviceToken else getStringPref("bnc_device_fingerprint_id")
    }
    public  fun  getReferringParams(): JSONObject {
        val storedParam = getStringPref("bnc_referringUrlQueryParameters")
        var result = JSONObject()
        // Stored text that is not valid JSON is logged, and the empty object is returned.
        if (!TextUtils.isEmpty(storedParam) && "bnc_no_value" != storedParam) {
            try {
                result = JSONObject(storedParam)
            } catch (e: JSONException) {
                io.branch.referral.PrefHelper.Debug("Unable to get URL query parameters as string: $e")
            }
        }
        return result
    }
    fun getRetryInterval(): Int {
        // Returns 1000 when no value was ever stored.
        return (source as SharedPreferences).getInt("bnc_retry_interval", 1000)
    }
    /**
     * The value comes before the key, the reverse of putString2. apply updates memory at once and
     * writes to disk in the background.
     */
    fun putLong2(pref: Long, key: String) {
        (target as SharedPreferences.Editor).putLong(key, pref).apply()
    }
    fun getLong(key: String): Long {
        // An absent key reads as 0, the same as a stored zero.
        return (source as SharedPreferences).getLong(key, 0L)
    }
    public fun  getIdentityId(): String {
        val token: String = getStringPref("bnc_randomized_bundle_token")
        // Same fallback as getDeviceFingerprintId: the randomized token first, then the stored
        // identity id.
        return if (!TextUtils.isEmpty(token) && "bnc_no_value" != token) token else getStringPref("bnc_identity_id")
    }
    public fun  getStringPref(pref: String): String {
        // Never returns null. Absent keys yield the sentinel string, which callers compare
        // against.
        return (source as SharedPreferences).getString(pref, "bnc_no_value") ?: "bnc_no_value"
    }
    /**
     * For the ViewModel role this becomes true after the first read of value. For other roles it
     * only reflects whatever lock holds.
     */
    override fun isInitialized(): Boolean = lock != null

    /** `by` delegation: the model typed as the property that holds it. */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T = value as T

    override val value: ViewModel
        get() {
        // The model is cached in lock, so later reads skip the producers and the provider
        // entirely.
        var viewModel = this.lock as ViewModel?
        if (viewModel == null) {
            // The producers run once, at the first access.
            val store = (this.target as () -> Any?)() as ViewModelStore
            val factory = (this.separator as () -> Any?)() as ViewModelProvider.Factory
            val extras = (this.holder as () -> Any?)() as CreationExtras
            val provider = G_2(store, factory, extras)
            val modelClass = this.source as KClass<*>
            val className = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // The key matches ViewModelProvider's default key, so get(Class) on the same store
            // returns this same instance. For class a.B the key is
            // "androidx.lifecycle.ViewModelProvider.DefaultKey:a.B".
            viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass.java as Class<ViewModel>)
            this.lock = viewModel
        }
        return viewModel
    }

     fun  getBool(key: String): Boolean {
        // Returns false when the key is absent.
        return (source as SharedPreferences).getBoolean(key, false)
    }
    // Lists the image pickers for the action, moving the preferred packages to the front.
    fun getIntent(manager: PackageManager, action: String): ArrayList<Intent> {
        val intents = ArrayList<Intent>()
        val intent: Intent
        // GET_CONTENT is sent without data. Any other action is aimed at the external images
        // collection.
        if (action == "android.intent.action.GET_CONTENT") {
            intent = Intent(action)
        } else {
            intent = Intent(action, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        }
        intent.type = "image/*"
        val resolved: List<ResolveInfo>
        // From API 33 the ResolveInfoFlags overload is used. Both branches pass flags 0.
        if (Build.VERSION.SDK_INT >= 33) {
            resolved = manager.queryIntentActivities(
                intent, PackageManager.ResolveInfoFlags.of(
                    0
                )
            )
        } else {
            resolved = manager.queryIntentActivities(intent, 0)
        }
        for (info in resolved) {
            // Each copy gets an explicit component, so it opens exactly that activity instead of
            // showing a chooser.
            val targeted = Intent(intent)
            val av: ActivityInfo = info.activityInfo
            targeted.component = ComponentName(av.packageName, av.name)
            targeted.setPackage(info.activityInfo.packageName)
            intents.add(targeted)
        }

        val selected_intents = ArrayList<Intent>()
        // Moves the first intent of each preferred package to the front, in list order. For
        // example, resolved [A, B, C] with preferred [C, A] becomes [C, A, B]. Packages that are
        // not installed are skipped.
        for (packageName in separator as List<String>) {
            val targeted = intents.firstOrNull { it.getPackage() == packageName }
            if (targeted != null) {
                intents.remove(targeted)
                selected_intents.add(targeted)
            }
        }
        // Inserting at index 0 keeps the preferred order ahead of the remaining intents.
        intents.addAll(0, selected_intents)
        return intents
    }

    /**
     * Inserts every item in one transaction, so either all rows are kept or none are.
     */
    fun  saveAll(filteredMcqs: List<*>) {
        (source as LocalRoomDatabase_Impl).apply {
            assertNotSuspendingTransaction()
            beginTransaction()
            try {
                val adapter = target as LocalArticleInsertAdapter
                // One statement is reused for every item and released before setTransactionSuccessful(). An empty list
                // still completes the transaction with no rows written.
                val statement: SupportSQLiteStatement = adapter.acquire()
                try {
                    val iterator = filteredMcqs.iterator()
                    while (iterator.hasNext()) {
                        // A null element throws here inside the transaction. endTransaction then
                        // runs without success, and no rows are kept.
                        adapter.bind(statement, iterator.next()!!)
                        statement.executeInsert()
                    }
                } finally {
                    adapter.release(statement)
                }
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }
    /**
     * Returns the index of the first time strictly after timestamp, or -1 when none is later. With
     * times [0, 1500, 3000], 1500 gives 2, -5 gives 0 and 3000 gives -1.
     */
    public override fun  getNextEventTimeIndex(timestamp: Long): Int {
        val ts = target as LongArray
        val index = androidx.media3.common.util.Util.binarySearchCeil(ts, timestamp, false, false)
        return if (index >= ts.size) -1 else index
    }
    public override fun  getEventTimeCount(): Int = (target as LongArray).size

    /**
     * Throws for an index outside 0 until getEventTimeCount().
     */
    public override fun  getEventTime(index: Int): Long = (target as LongArray)[index]
    /**
     * Runs the reset only when the stored key differs. On the very first call the stored value is
     * the sentinel, so the reset always runs then.
     */
    fun resetIfBranchKeyChanged(bnc_branch_key: String) {
        var branch_key = getStringPref("bnc_branch_key")
        if (branch_key != bnc_branch_key) {
            val bnc_link_click_id: String = getStringPref("bnc_link_click_id")
            val bnc_link_click_identifier: String =
                getStringPref("bnc_link_click_identifier")
            val bnc_app_link: String = getStringPref("bnc_app_link")
            val bnc_push_identifier: String =
                getStringPref("bnc_push_identifier")

            val editor = target as SharedPreferences.Editor
            // An editor applies clear before its puts no matter the call order, so the four values
            // written next survive the wipe.
            editor.clear()

            // Values that were absent are written back as the sentinel string itself.
            putString2("bnc_link_click_id", bnc_link_click_id)
            putString2(
                "bnc_link_click_identifier",
                bnc_link_click_identifier
            )
            putString2("bnc_app_link", bnc_app_link)
            putString2("bnc_push_identifier", bnc_push_identifier)
            editor.apply()

            // Saving the new key last means a second call with the same key skips the reset.
            putString2("bnc_branch_key", bnc_branch_key)

            // The second step runs only when Xa.e_2.f() returns non-null. An
            // UnsupportedOperationException from the clearing is logged and swallowed.
            if (Xa.e_2.f() != null) {
                Xa.e_2.f().f.clear()
                val tRQ = Xa.e_2.f().e
                synchronized(Xa.s_2.g) {
                    try {
                        tRQ.b.clear()
                        tRQ.h()
                    } catch (e: UnsupportedOperationException) {
                        io.branch.referral.PrefHelper.Debug("Caught UnsupportedOperationException " + e.message)
                    }
                }

            }
        }
    }
     /**
      * Each call applies immediately, so several calls in a row cost several background writes.
      */
     fun putString2(key: String, pref: String) {
        (target as SharedPreferences.Editor).putString(key, pref).apply()
    }

    fun setReferringUrlParameters(urLParams: JSONObject) {
        // An empty object is stored as the sentinel, so getReferringParams later returns an empty
        // object for it.
        if (urLParams.length() == 0) {
            putString2(
                "bnc_referringUrlQueryParameters",
                "bnc_no_value"
            )
        } else {
            putString2(
                "bnc_referringUrlQueryParameters",
                urLParams.toString()
            )
        }
    }

}
