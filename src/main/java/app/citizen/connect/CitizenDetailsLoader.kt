/*
 * Collects the view model's uiState flow in the activity's lifecycle scope and passes each state
 * to CitizenDetailsObserver in mode 0, which updates the content layout.
 */
package app.citizen.connect

import androidx.lifecycle.lifecycleScope
import com.bradano.citizen_connect.activities.CitizenDetailsActivity
import kotlinx.coroutines.launch

internal fun CitizenDetailsActivity.loadCitizenDetails() {
    lifecycleScope.launch {
        viewModel.uiState.collect(
            CitizenDetailsObserver(
                this@loadCitizenDetails,
                0
            )
        )
    }
}
