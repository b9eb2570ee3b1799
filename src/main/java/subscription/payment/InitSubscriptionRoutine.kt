/*
 * Runs the initSubscription call for the payment screen: it checks connectivity, posts a marker
 * value to initResult, calls the API with the token and hands the response to ResponseChecker
 * along with a kind 0 SubscriptionResponseHandler.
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
 * The initSubscription request of the payment screen, launched by SubscriptionViewModel; the answer goes to
 * SubscriptionResponseHandler kind 0. [continuation] is the launch form's trailing argument
 * and is not used.
 */
class InitSubscriptionRoutine(
    @JvmField val activity: PaymentDetailsActivity,
    @JvmField val viewModel: SubscriptionViewModel,
    @JvmField val token: String,
    continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Offline: initResult receives an EmptyOptionalValue and no request is made.
            if (!AppUtils.isNetworkConnected(activity)) {
                AppUtils.getLabel(activity, "internet_off")
                viewModel.initResult.postValue(EmptyOptionalValue())
                return
            }
            // Observers get EmptyOptionalValueAlt before the request is made.
            viewModel.initResult.postValue(EmptyOptionalValueAlt())
            val apiResponse = ApiClientFactory.create2(activity, "https://app.example/")
                .initSubscription(token)
            ResponseChecker.check(
                apiResponse,
                SubscriptionResponseHandler(apiResponse, viewModel, activity, 0),
            )
        } catch (e: Exception) {
            // Any exception from the request or the check ends with EmptyOptionalValue on
            // initResult.
            AppUtils.getLabel(activity, "something_went_wrong")
            viewModel.initResult.postValue(EmptyOptionalValue())
        }
    }
}
