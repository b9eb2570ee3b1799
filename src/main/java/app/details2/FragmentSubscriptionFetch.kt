package app.details2

import androidx.fragment.app.N_2
import app.api.response.ApiResponseHandler
import app.network.ApiClientFactory
import app.network.ResponseChecker
import app.util.AppUtils
import app.util.ErrorItem
import app.util.LoadingItem

/**
 * Suspends, so the caller supplies the coroutine. Offline, ErrorItem goes to state without a
 * request. Otherwise LoadingItem comes first, then ApiResponseHandler gets the response.
 */
suspend fun fragmentSubscriptionFetch(
    context: N_2,
    viewModel: SubscriptionStateViewModel,
    params: HashMap<String, String>
) {
    try {
        if (!AppUtils.isNetworkConnected(context)) {
            AppUtils.getLabel(
                context, "internet_off"
            )
            viewModel.state.l(ErrorItem())
            return
        }
        viewModel.state.l(LoadingItem())
        val factoryResponse = ApiClientFactory.create2(
            activity = context, baseUrl = "https://app.portal.example/"
        )
        val response = factoryResponse.getSubscription(params)
        ResponseChecker.check(response, ApiResponseHandler(response, 3, viewModel, context))
    } catch (e: Exception) {
        AppUtils.getLabel(context, "something_went_wrong")
        viewModel.state.l(ErrorItem())
    }

}
