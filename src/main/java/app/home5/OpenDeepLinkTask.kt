package app.home5

import android.content.Context
import app.error.ResponseHandler
import app.network.ApiClientFactory
import app.network.ResponseChecker
import app.util.AppUtils
import app.util.LabelItem

/**
 * The master data fetch for a deep link opened before any language is chosen (and for a changed
 * master version, ContentLoadCallback 0): ResponseHandler branch 3 publishes the languages to
 * [viewModel] and saves the master data. A failed request shows the generic error label.
 */
suspend fun openDeepLinkTask(viewModel: HomeViewModel, context: Context) {
    try {
        val response = ApiClientFactory.create2(context, "https://app.newsfeed.example/").fetchHome()
        ResponseChecker.check(response, ResponseHandler(response, viewModel, 3))
    } catch (e: Exception) {
        viewModel.send(LabelItem(AppUtils.getLabel(context, "something_went_wrong")))
    }
}
