package app.repository

import android.content.Context
import app.network.ApiClientFactory
import app.network.ApiService
import cache.ArticleCacheDao
import cache.CacheResponseDao
import com.bradano.room.LocalRoomDatabase
import com.google.gson.Gson

/**
 * The app's cached API answers (CacheResponseEntity rows keyed by URL, article lists keyed by menu
 * id) with the change-detector version each was saved with, and the API the fresh copies come from.
 */
class HomeRepository(private val context: Context) {

    val database: LocalRoomDatabase by lazy { LocalRoomDatabase.getDatabase(context) }

    val cacheResponseDao: CacheResponseDao get() = database.getCacheResponseDao()

    val articleCacheDao: ArticleCacheDao get() = database.getNotificationDao()

    val api: ApiService by lazy { ApiClientFactory.create2(context, "https://app.portal.example/") }

    // Stores data as JSON under apiUrl with the version it belongs to (empty when none is known).
    fun saveData(apiUrl: String, version: String?, data: Any?) {
        cacheResponseDao.insertOrUpdate(apiUrl, version ?: "", Gson().toJson(data))
    }

    companion object {
        // A missing stored or latest version never counts as the same.
        fun isSameVersion(stored: String?, latest: String?): Boolean =
            stored != null && latest != null && stored == latest

        fun isVersionChanged(stored: String?, latest: String?): Boolean = !isSameVersion(stored, latest)
    }
}
