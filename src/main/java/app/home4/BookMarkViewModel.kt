/*
 * Fetches bookmarks from the server for BookMarkFromServerActivity and reports progress through
 * statusLiveData. fetchBookmarks checks connectivity, builds an API client, requests the bookmarks
 * and hands the response to ResponseChecker together with a ResponseCallback that receives this
 * view model, the mode and the activity. Status values are posted only when mode is 1, so other
 * modes run without them.
 */
package app.home4

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.details2.ResponseCallback
import app.network.ApiClientFactory
import app.network.ResponseChecker
import app.util.AppUtils
import app.util.EmptyOptionalValue
import app.util.EmptyOptionalValueAlt
import app.util.OptionalValueHolder

import app.base.CoroutineRunner
import com.bradano.home.activities.BookMarkFromServerActivity
import kotlinx.coroutines.launch

class BookMarkViewModel(application: Application) : CoroutineRunner(application) {

    val statusLiveData = MutableLiveData<OptionalValueHolder?>()

    override fun onCleared() {}

    fun fetchBookmarks(
        context: Context,
        params: HashMap<String, String>,
        mode: Int
    ) {
        // The cast runs before the coroutine starts, so a context of any other type throws here,
        // outside the try block.
        val activity = context as BookMarkFromServerActivity

        viewModelScope.launch(
            dispatcher()
        ) {

            try {

                if (!AppUtils.isNetworkConnected(activity)) {

                    // When offline, no request is made, and mode 1 posts EmptyOptionalValue as the
                    // failure state.
                    if (mode == 1) {

                        AppUtils.getLabel(activity, "internet_off")

                        statusLiveData.postValue(EmptyOptionalValue())
                    }

                    return@launch
                }

                if (mode == 1) {
                    statusLiveData.postValue(EmptyOptionalValueAlt())
                }

                val api = ApiClientFactory.create2(activity, "https://app.mediahub.example/")
                val data = api.getBookmarks(params)

                ResponseChecker.check(
                    data,
                    ResponseCallback(
                        data,
                        this@BookMarkViewModel,
                        mode,
                        activity
                    )
                )

            } catch (e: Exception) {

                if (mode == 1) {

                    AppUtils.getLabel(activity, "something_went_wrong")

                    statusLiveData.postValue(EmptyOptionalValue())
                }
            }
        }
    }
}
