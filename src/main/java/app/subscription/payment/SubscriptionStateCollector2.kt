package app.subscription.payment

import app.citizen.connect.StateUiHandler
import com.bradano.subscription.activities.SubscriptionActivity

// Collects the subscription view model's state flow into the activity's UI handler.
internal suspend fun collectSubscriptionState(activity: SubscriptionActivity) {
    // collect suspends the caller for as long as the flow runs. Cancel the calling scope to stop
    // collecting.
    val subscriptionViewModel = activity.viewModel
    val handler = StateUiHandler(activity, 3)
    subscriptionViewModel.uiState.collect(handler)
}
