package app.details2

import android.app.Application
import androidx.lifecycle.J_2
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.data.HomeRepository
import app.error.ErrorHandler
import app.network.ApiClientFactory
import app.network.ResponseChecker
import app.util.AppUtils
import app.util.ErrorItem
import app.util.LoadingItem
import com.bradano.subscription.activities.MySubscriptionActivity
import kotlinx.coroutines.launch

class MySubscriptionViewModel(application: Application) : BaseViewModel(application) {

    val state = J_2<Any>(0)
    val result = J_2<Any>(0)
    val repository = HomeRepository(appContext)

    val eventHandler = ErrorHandler(this)


    /**
     * Offline, ErrorItem goes to result and no request is made. Otherwise LoadingItem goes to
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
                    result.l(ErrorItem())
                    return@launch
                }
                result.l(LoadingItem())

                val factoryResponse = ApiClientFactory.create2(
                    activity = activity, baseUrl = "https://app.portal.example/"
                )
                val response = factoryResponse.getMySubscription(params)
                ResponseChecker.check(response, PlanResponseHandler(response, this@MySubscriptionViewModel, activity, 1))
            } catch (e: Exception) {
                AppUtils.getLabel(activity, "something_went_wrong")
                result.l(ErrorItem())
            }
        }
    }

    override fun onCleared() {

    }

}
