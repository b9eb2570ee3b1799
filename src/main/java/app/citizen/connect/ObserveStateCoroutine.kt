/*
 * Suspends while collecting the activity view model's uiState, handing each emitted value to
 * StateUiHandler with action 0.
 */
package app.citizen.connect

import citizen.CitizenConnectViewModel
import com.bradano.citizen_connect.activities.CitizenConnectActivity

class ObserveStateCoroutine(private val activity: CitizenConnectActivity) {
    suspend fun observe() {
        with(activity.viewModel.uiState) {
            collect(
                StateUiHandler(
                    activity,
                    0
                )
            )
        }
    }
}
