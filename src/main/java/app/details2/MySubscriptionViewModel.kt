package app.details2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.CoroutineRunner
import app.repository.HomeRepository
import app.error.ErrorHandler
import app.network.ApiClientFactory
import app.network.ResponseChecker
import app.util.AppUtils
import app.util.EmptyOptionalValue
import app.util.EmptyOptionalValueAlt
import com.bradano.subscription.activities.MySubscriptionActivity
import kotlinx.coroutines.launch

class MySubscriptionViewModel(application: Application) : CoroutineRunner(application) {

    val state = MutableLiveData<Any>()
    val result = MutableLiveData<Any>()
    // Set once a subscription bought in Play is acknowledged, so the screen loads the plan again
    val billingPurchased = kotlinx.coroutines.flow.MutableStateFlow(false)
    val repository = HomeRepository(appContext)

    val eventHandler = ErrorHandler(this)


    /**
     * Offline, EmptyOptionalValue goes to result and no request is made. Otherwise EmptyOptionalValueAlt goes to
     * result before the client is built, and PlanResponseHandler gets this view model and the
     * activity.
     */
    fun fetchSubscription(
        activity: MySubscriptionActivity,
        params: String
    ) {
        viewModelScope.launch(dispatcher()) {
            try {
                if (!AppUtils.isNetworkConnected(activity)) {
                    AppUtils.getLabel(
                        activity, "internet_off"
                    )
                    result.postValue(EmptyOptionalValue())
                    return@launch
                }
                result.postValue(EmptyOptionalValueAlt())

                val factoryResponse = ApiClientFactory.create2(
                    activity = activity, baseUrl = "https://app.portal.example/"
                )
                val response = factoryResponse.getMySubscription(params)
                ResponseChecker.check(response, PlanResponseHandler(response, this@MySubscriptionViewModel, activity, 1))
            } catch (e: Exception) {
                AppUtils.getLabel(activity, "something_went_wrong")
                result.postValue(EmptyOptionalValue())
            }
        }
    }

    override fun onCleared() {

    }

}
