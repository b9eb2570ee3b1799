/*
 * Sends a "something_went_wrong" label into the view model's unlimited event channel, resolving
 * its text with the app context.
 */
package citizen

import app.util.AppUtils
import app.util.LabelItem

class ShowErrorCoroutine(
    private val viewModel: CitizenViewModel,
) {
    suspend fun run() {
        viewModel.events.send(
            LabelItem(
                AppUtils.getLabel(
                    viewModel.appContext,
                    "something_went_wrong"
                )
            )
        )
    }
}
