/*
 * Holds the article screen's LiveData and starts its background work. Construction launches a
 * ChangeDetectorSyncJob on the IO dispatcher. loadArticle, shareArticle and refreshArticle each
 * hand a coroutine object to CoroutineBuilders.launch in viewModelScope. refreshArticle reads
 * articleList, so the list must be set before it does anything. fetchSearchResults runs its own
 * request, reports progress and errors through send, and publishes the parsed sections in
 * searchResults.
 */
package app.details2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coroutines2.CoroutineBuilders
import kotlinx.coroutines.Dispatchers
import app.article.db.LocalArticle
import app.base.CoroutineRunner
import app.repository.HomeRepository
import app.util.AppUtils
import android.app.Activity
import android.app.Application
import app.network.ApiClientFactory
import app.network.ResponseChecker
import app.util.LabelItem
import app.util.MessageResult
import app.util.NoneItem
import com.bradano.models.home.DataHome
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.json.JSONObject
import android.content.Context

class ArticleViewModel(application: Application) : CoroutineRunner(application) {

    val events = HomeRepository(appContext)

    init {
        // Runs once per ViewModel instance, so the sync job starts when the ViewModel is created
        // rather than on each loadArticle call.
        CoroutineBuilders.launch(viewModelScope, Dispatchers.IO, 0, ChangeDetectorSyncJob(this, null), 2)
    }

    val articleList = MutableLiveData(emptyList<Any>())

    /** The sections of one page of search results (SearchListsFragment, ScreenObserver kind 17). */
    val searchResults = MutableLiveData<List<DataHome>>()

    override fun onSetup() {}

    fun loadArticle(articleid: String) {
        CoroutineBuilders.launch(viewModelScope, Dispatchers.IO, 0, DeleteArticleCoroutine(this, articleid, null), 2)
    }

    fun shareArticle(context: Context, encryptionStr: Map<*, *>, articleid: String) {
        // Unlike the other launches, this one uses launchContext() instead of Dispatchers.IO, and
        // it passes the caller's context on to the coroutine.
        CoroutineBuilders.launch(viewModelScope, launchContext(), 0, ShareArticleCoroutine(context, this, encryptionStr, articleid, null), 2)
    }

    fun refreshArticle(articleID: String) {
        // A null list makes the refresh a no-op. Otherwise the current list itself goes into the
        // LocalArticle, and the version falls back to an empty string when there is no
        // change-detector data.
        val type = (articleList.value as List<*>?) ?: return
        val changeDetectorData = AppUtils.getChangeDetectorData()
        val localArticle = LocalArticle(
            type,
            false,
            articleID,
            changeDetectorData?.articleDetailsChangeDetectorVersion ?: ""
        )
        CoroutineBuilders.launch(viewModelScope, Dispatchers.IO, 0, SaveArticleCoroutine(this, localArticle, null), 2)
    }

    /**
     * One page of search results for the encrypted request: offline or on a failed request a
     * label goes to uiState; page 1 shows the loading state first.
     */
    fun fetchSearchResults(activity: Activity, encrypted: String, page: Int) {
        viewModelScope.launch(launchContext()) {
            if (!AppUtils.isNetworkConnected(activity)) {
                send(LabelItem(AppUtils.getLabel(activity, "internet_off")))
                return@launch
            }
            if (page == 1) send(NoneItem.instance)
            try {
                val response = ApiClientFactory.create2(activity, "https://app.newsportal.example/").fetchSearchResults(encrypted)
                ResponseChecker.check(response) { ok, message, body ->
                    val json = if (ok && body != null) ResponseChecker.envelope(body) else null
                    val data = json?.optJSONArray("data")
                    // Success needs three things: a decoded envelope, a true status and a data
                    // array. For example, status true without data falls to the else branch, which
                    // shows the server message or the generic label.
                    if (json != null && json.optBoolean("status") && data != null) {
                        send(MessageResult(message ?: ""))
                        searchResults.postValue(Gson().fromJson(data.toString(), Array<DataHome>::class.java).toList())
                    } else {
                        send(LabelItem(json?.optString("message")?.takeIf { it.isNotEmpty() } ?: AppUtils.getLabel(activity, "something_went_wrong")))
                    }
                }
            } catch (e: Exception) {
                send(LabelItem(AppUtils.getLabel(activity, "something_went_wrong")))
            }
        }
    }
}
