/*
 * Sends a "no_article_found" label into the view model's unlimited event channel, resolving its
 * text with the app context.
 */
package citizen

import app.util.AppUtils
import app.util.LabelItem

class ShowNoArticleCoroutine(
    private val viewModel: CitizenViewModel
) {
    suspend fun run() {
        viewModel.events.send(
            LabelItem(
                AppUtils.getLabel(
                    viewModel.appContext,
                    "no_article_found"
                )
            )
        )
    }
}
