package app.api.response

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import android.app.Application
import app.base.CoroutineRunner
import app.network.ApiClientFactory
import app.network.ResponseChecker
import app.util.AppUtils
import app.util.LabelItem
import app.util.MessageResult
import app.util.NoneItem
import com.bradano.models.home.Articles
import com.bradano.models.home.DataHome
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The shorts list of a menu (get_articles with the menu's request map) for ShortsActivity and the
 * video short screens: the sections land in [shortsLiveData] (ScreenObserver kinds 18, 19 and the
 * JW short screen), labels and errors in uiState.
 */
class ShortsViewModel(application: Application) : CoroutineRunner(application) {

    val shortsLiveData = MutableLiveData<List<DataHome>>()

    /** The screen's ui events (shimmer, no-data text, messages) as ShortsCollectorCoroutine collects them. */
    val videoListData get() = uiState

    /** Further shorts for the stack; ShortsActivity appends each emission to its list. */
    val shortsFlow = MutableSharedFlow<List<Articles>>()

    /** The swipe stack's state: the whole shorts list shown so far (ShortsActivity sets it). */
    val adapter = SwipeAdapter()

    fun getList(activity: Activity, params: HashMap<String, String>) {
        viewModelScope.launch(launchContext()) {
            if (!AppUtils.isNetworkConnected(activity)) {
                send(LabelItem(AppUtils.getLabel(activity, "internet_off")))
                return@launch
            }
            send(NoneItem.instance)
            val response = ApiClientFactory.create2(activity, "https://app.newsportal.example/").getList(params)
            ResponseChecker.check(response) { ok, message, body ->
                val json = if (ok && body != null) ResponseChecker.envelope(body) else null
                val data = json?.optJSONArray("data")
                if (json != null && json.optBoolean("status") && data != null) {
                    send(MessageResult(message ?: ""))
                    shortsLiveData.postValue(Gson().fromJson(data.toString(), Array<DataHome>::class.java).toList())
                } else {
                    send(LabelItem(json?.optString("message")?.takeIf { it.isNotEmpty() } ?: AppUtils.getLabel(activity, "something_went_wrong")))
                }
            }
        }
    }
}
