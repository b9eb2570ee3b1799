/*
 * Runs the completeSubscription call for the payment screen: it checks connectivity, posts a
 * marker value to completeResult, calls the API with the token and hands the response to
 * ResponseChecker along with a kind 1 SubscriptionResponseHandler.
 */
package subscription.payment

import app.network.ApiClientFactory
import app.network.ResponseChecker
import app.util.AppUtils
import app.util.EmptyOptionalValue
import app.util.EmptyOptionalValueAlt
import com.bradano.subscription.activities.PaymentDetailsActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The completeSubscription request of the payment screen, launched by SubscriptionViewModel; the answer goes to
 * SubscriptionResponseHandler kind 1. [continuation] is the launch form's trailing argument
 * and is not used.
 */
class CompleteSubscriptionRoutine(
    @JvmField val activity: PaymentDetailsActivity,
    @JvmField val viewModel: SubscriptionViewModel,
    @JvmField val token: String,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Offline: completeResult receives an EmptyOptionalValue and no request is made.
            if (!AppUtils.isNetworkConnected(activity)) {
                AppUtils.getLabel(activity, "internet_off")
                viewModel.completeResult.postValue(EmptyOptionalValue())
                return
            }
            // Observers get EmptyOptionalValueAlt before the request is made.
            viewModel.completeResult.postValue(EmptyOptionalValueAlt())
            val apiResponse = ApiClientFactory.create2(activity, "https://app.example/")
                .completeSubscription(token)
            ResponseChecker.check(
                apiResponse,
                SubscriptionResponseHandler(apiResponse, viewModel, activity, 1),
            )
        } catch (e: Exception) {
            // Any exception from the request or the check ends with EmptyOptionalValue on
            // completeResult.
            AppUtils.getLabel(activity, "something_went_wrong")
            viewModel.completeResult.postValue(EmptyOptionalValue())
        }
    }
}
