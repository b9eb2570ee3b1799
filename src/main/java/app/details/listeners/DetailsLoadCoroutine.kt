/*
 * Suspends while collecting the view model's uiState into a StateUiHandler built with code 4.
 */
package app.details.listeners

import app.citizen.connect.StateUiHandler
import com.bradano.details.activities.DetailsActivity

internal suspend fun loadDetails(activity: DetailsActivity) {
    val vm = activity.viewModel
    vm.uiState.collect(StateUiHandler(activity, 4))
}
