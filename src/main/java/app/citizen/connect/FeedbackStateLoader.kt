/*
 * Collects the feedback view model's event flow in the activity's lifecycle scope and passes each
 * value to StateUiHandler in mode 1. StateUiHandler is imported here under the alias
 * DialogButtonListener.
 */
package app.citizen.connect

import androidx.lifecycle.lifecycleScope
import com.bradano.citizen_connect.activities.CitizenFeedbackActivity
import kotlinx.coroutines.launch
import app.citizen.connect.StateUiHandler as DialogButtonListener

internal fun CitizenFeedbackActivity.loadFeedbackState() {

    lifecycleScope.launch {
        viewModel.eventFlow.collect(
            DialogButtonListener(
                this@loadFeedbackState,
                1
            )
        )
    }
}
