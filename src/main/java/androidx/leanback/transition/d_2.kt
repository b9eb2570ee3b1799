package androidx.leanback.transition

import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import imaconfig.ImaSettingsJson
import android.content.Context
import androidx.media3.common.util.Util
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

/** [g]: the IMA SDK settings built from the page's JSON settings; [e]/[l]/[f]/[h]: the player's shared download and HTTP pieces. */
object d_2 {
    @JvmStatic
    fun g(factory: ImaSdkFactory, json: ImaSettingsJson): ImaSdkSettings {
        val settings = factory.createImaSdkSettings()
        json.language?.let { settings.setLanguage(it) }
        json.ppid?.let { settings.setPpid(it) }
        settings.setMaxRedirects(json.maxRedirects)
        json.playerType?.let { settings.setPlayerType(it) }
        json.playerVersion?.let { settings.setPlayerVersion(it) }
        settings.setDebugMode(json.debugMode)
        return settings
    }

    /** The shared read-only cache data source factory of downloaded media (built by the player). */
    @JvmField
    var f: CacheDataSource.Factory? = null

    private var databaseProvider: DatabaseProvider? = null
    private var downloadCache: Cache? = null
    private var httpFactory: DataSource.Factory? = null

    /** [e]: the database provider of the download index, one per process. */
    @JvmStatic
    @Synchronized
    fun e(context: Context): DatabaseProvider =
        databaseProvider ?: StandaloneDatabaseProvider(context.applicationContext).also { databaseProvider = it }

    /** [l]: the cache downloads are stored in, one per process (never evicts). */
    @JvmStatic
    @Synchronized
    fun l(context: Context): Cache =
        downloadCache ?: SimpleCache(
            File(context.applicationContext.getExternalFilesDir(null) ?: context.applicationContext.filesDir, "downloads"),
            NoOpCacheEvictor(),
            e(context)
        ).also { downloadCache = it }

    /** [f]: the shared HTTP data source factory. */
    @JvmStatic
    @Synchronized
    fun f(): DataSource.Factory =
        httpFactory ?: DefaultHttpDataSource.Factory().also { httpFactory = it }

    /** [h]: the user agent sent with media requests (the app's name). */
    @JvmStatic
    fun h(context: Context): String =
        Util.getUserAgent(context, context.applicationInfo.loadLabel(context.packageManager).toString())
}
