/*
 * Requests subscription data for SubscriptionActivity and reports progress through send rather
 * than state. It sends a LabelItem with a localized message when offline or on failure, and
 * NoneItem.instance before the request. The launch uses the dispatcher from CoroutineRunner, and
 * the response goes to ResponseChecker with an ApiResponseHandler that gets this view model and
 * the activity. The repository gives subscriptionVersionCheck access to the cache DAO.
 */
package app.details2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.response.ApiResponseHandler
import app.base.CoroutineRunner
import app.repository.HomeRepository
import app.network.ApiClientFactory
import app.network.ResponseChecker
import app.util.AppUtils
import app.util.LabelItem
import app.util.NoneItem
import com.bradano.subscription.activities.SubscriptionActivity
import kotlinx.coroutines.launch

class SubscriptionViewModel(application: Application) : CoroutineRunner(application) {

    val state = MutableLiveData<Any>()
    val repository = HomeRepository(appContext)


    fun fetchSubscription(
        activity: SubscriptionActivity,
        params: HashMap<String, String>
    ) {
        viewModelScope.launch(dispatcher()) {
            try {
                if (!AppUtils.isNetworkConnected(activity)) {
                    send(LabelItem(AppUtils.getLabel(activity,"internet_off")))
                    return@launch
                }
                // Sent before the client is built, so it always comes before any LabelItem from
                // the catch below.
                send(NoneItem.instance)

                val factoryResponse = ApiClientFactory.create2(
                    activity = activity, baseUrl = "https://app.portal.example/"
                )
                val response = factoryResponse.getSubscription(params)
                ResponseChecker.check(response, ApiResponseHandler(response, 4, this@SubscriptionViewModel, activity))
            } catch (e: Exception) {
                // Covers create2, the request and the handler alike.
                send(LabelItem(AppUtils.getLabel(activity,"something_went_wrong")))
            }
        }
    }

    override fun onCleared() {

    }

}
