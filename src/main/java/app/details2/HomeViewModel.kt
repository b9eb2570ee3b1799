/*
 * Loads author list pages for one screen. loadData hands a page to LoadAuthorDetailsCoroutine on
 * the IO dispatcher, and fetchFromServer makes the network call. Progress and errors go out
 * through send, and the parsed authors go out through authorList. AUTHOR_LIST_URL is both the key
 * page 1 is saved under and the key AuthorVersionCheckCoroutine reads the stored version from, so
 * those two steps must keep the same string.
 */
package app.details2

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.CoroutineRunner
import app.coroutines2.CoroutineBuilders
import app.network.ApiClientFactory
import app.network.ResponseChecker
import app.repository.HomeRepository
import app.util.AppUtils
import app.util.LabelItem
import app.util.MessageResult
import app.util.NoneItem
import com.bradano.models.authors.AuthorDataList
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The author list of AuthorActivity (ArticleListFragment): page 1 goes through the author version
 * check (LoadAuthorDetailsCoroutine) and may come from the cache; every page from the server
 * (get_author_list) lands in [authorList] as List<AuthorDataList>, page 1 is also cached.
 */
class HomeViewModel(application: Application) : CoroutineRunner(application) {

    val repository = HomeRepository(appContext)

    val authorList = MutableLiveData<Any?>()

    fun loadData(activity: FragmentActivity, params: HashMap<String, String>, page: Int) {
        // The coroutine object is the launched block, so the page and request map reach the server
        // call through its constructor.
        CoroutineBuilders.launch(viewModelScope, Dispatchers.IO, 0, LoadAuthorDetailsCoroutine(page, this, activity, params, null), 2)
    }

    fun fetchFromServer(activity: FragmentActivity, params: HashMap<String, String>, page: Int) {
        viewModelScope.launch(launchContext()) {
            // When the device is offline, only the internet_off label is sent and no request is
            // made, so authorList keeps its previous value.
            if (!AppUtils.isNetworkConnected(activity)) {
                send(LabelItem(AppUtils.getLabel(activity, "internet_off")))
                return@launch
            }
            // Only the first page sends NoneItem before the request; later pages go straight to
            // the call.
            if (page == 1) send(NoneItem.instance)
            val response = ApiClientFactory.create2(activity, "https://app.portal.example/").loadData(params)
            ResponseChecker.check(response) { ok, message, body ->
                val json = if (ok && body != null) ResponseChecker.envelope(body) else null
                val data = json?.optJSONArray("data")
                // Success needs all three: a decoded envelope, a true status and a data array. A
                // true status without data is treated as an error.
                if (json != null && json.optBoolean("status") && data != null) {
                    val authors = Gson().fromJson(data.toString(), Array<AuthorDataList>::class.java).toList()
                    send(MessageResult(message ?: ""))
                    authorList.postValue(authors)
                    if (page == 1) {
                        // Only page 1 is cached. The version is null when there is no change
                        // detector data, and it is passed on as it is.
                        repository.saveData(AUTHOR_LIST_URL, AppUtils.getChangeDetectorData()?.authorListDetectorVersion, authors)
                    }
                } else {
                    // The server's own message is shown when it is present and non-empty.
                    // Otherwise the localized something_went_wrong label is shown.
                    send(LabelItem(json?.optString("message")?.takeIf { it.isNotEmpty() } ?: AppUtils.getLabel(activity, "something_went_wrong")))
                }
            }
        }
    }

    companion object {
        const val AUTHOR_LIST_URL = "https://app.portal.example/data_model/master_hit/get_author_list"
    }
}
