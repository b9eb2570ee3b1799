package app.subscription.payment

import app.citizen.connect.StateUiHandler
import app.details2.MySubscriptionViewModel
import com.bradano.subscription.activities.MySubscriptionActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body from MySubscriptionActivity that collects the view model's state
 * with a [StateUiHandler].
 */
class SubscriptionStateCollector(
    private val activity: MySubscriptionActivity
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the flow ends or the scope is cancelled. Each state goes to a StateUiHandler
     * built with id 2.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel: MySubscriptionViewModel = activity.viewModel
        viewModel.uiState.collect(StateUiHandler(activity, 2))
    }
}
