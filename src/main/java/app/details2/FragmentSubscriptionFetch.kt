/*
 * Runs one subscription request for a fragment and reports progress through
 * SubscriptionStateViewModel.state. loadData calls it on Dispatchers.IO, so every update uses
 * postValue, which works from a background thread. State ends as EmptyOptionalValue on the offline
 * and failure paths, and ResponseChecker and ApiResponseHandler handle a received response.
 */
package app.details2

import androidx.fragment.app.FragmentActivity
import app.api.response.ApiResponseHandler
import app.network.ApiClientFactory
import app.network.ResponseChecker
import app.util.AppUtils
import app.util.EmptyOptionalValue
import app.util.EmptyOptionalValueAlt

/**
 * Suspends, so the caller supplies the coroutine. Offline, EmptyOptionalValue goes to state without a
 * request. Otherwise EmptyOptionalValueAlt comes first, then ApiResponseHandler gets the response.
 */
suspend fun fragmentSubscriptionFetch(
    context: FragmentActivity,
    viewModel: SubscriptionStateViewModel,
    params: HashMap<String, String>
) {
    try {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.getLabel(
                context, "internet_off"
            )
            viewModel.state.postValue(EmptyOptionalValue())
            return
        }
        // Posted before the client is built, so observers see it even if create2 or the request
        // then throws.
        viewModel.state.postValue(EmptyOptionalValueAlt())
        val factoryResponse = ApiClientFactory.create2(
            activity = context, baseUrl = "https://app.portal.example/"
        )
        val response = factoryResponse.getFragmentSubscription(params)
        ResponseChecker.check(response, ApiResponseHandler(response, 3, viewModel, context))
    } catch (e: Exception) {
        // Any exception from create2, the request or the handler leaves state as on the offline
        // path.
        AppUtils.getLabel(context, "something_went_wrong")
        viewModel.state.postValue(EmptyOptionalValue())
    }

}
