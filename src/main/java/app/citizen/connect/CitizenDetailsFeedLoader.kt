/*
 * Collects the view model's event flow in the activity's lifecycle scope and sends each event to
 * CitizenDetailsObserver in mode 1.
 */
package app.citizen.connect

import androidx.lifecycle.lifecycleScope
import com.bradano.citizen_connect.activities.CitizenDetailsActivity
import kotlinx.coroutines.launch

internal fun CitizenDetailsActivity.loadCitizenFeed() {
    lifecycleScope.launch { viewModel.eventFlow.collect(CitizenDetailsObserver(this@loadCitizenFeed, 1)) }
}
