package app.repository

import android.content.Context
import app.network.ApiClientFactory
import app.util.AppUtils
import retrofit2.Response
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

    /**
     * After a language switch: drops the cached answers that belong to the old language (the home
     * sections and the article lists of its menus), so the new language's are fetched; with
     * withMaster the master hit answer goes too (the switch saves the new one itself, so it passes
     * false). onDone gets true once the rows are gone.
     */
    fun refreshLanguages(withMaster: Boolean, onDone: (Boolean) -> Any) {
        cacheResponseDao.deleteByUrl("https://app.portal.example/data_model/articles/get_home_data")
        if (withMaster) cacheResponseDao.deleteByUrl("https://app.portal.example/data_model/master_hit/content")
        articleCacheDao.clearAll()
        onDone(true)
    }

    /** Tells onResult whether the device is online (the change checks run only then). */
    fun checkConnection(context: Context, onResult: (Boolean) -> Unit) {
        onResult(AppUtils.isNetworkConnected(context))
    }

    /**
     * True when the version stored with the cached answer of the response's URL is not the latest
     * version the change detector reports (so that answer must be refreshed).
     */
    fun compare(response: Response<String>, latest: String?): Boolean =
        isVersionChanged(cacheResponseDao.getStoredVersion(response.raw().request.url.toString()), latest)

    /** The article list answer, whose stored version the change check compares (a pull on a menu other than home). */
    suspend fun fetchArticleList(): Response<String> =
        api.fetchData("https://app.portal.example/data_model/articles/get_articles")

    companion object {
        // A missing stored or latest version never counts as the same.
        fun isSameVersion(stored: String?, latest: String?): Boolean =
            stored != null && latest != null && stored == latest

        fun isVersionChanged(stored: String?, latest: String?): Boolean = !isSameVersion(stored, latest)
    }
}
