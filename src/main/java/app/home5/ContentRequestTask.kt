/*
 * Requests the home payload from the API only when the device is online and passes the response to
 * ResponseChecker along with a ResponseHandler. Progress and errors reach the view model only
 * through send.
 */
package app.home5

import app.network.ApiClientFactory
import app.network.ResponseChecker
import app.error.ResponseHandler
import app.util.AppUtils
import app.util.LabelItem
import app.util.NoneItem

class ContentRequestTask(
    private val viewModel: HomeViewModel2
) {
    suspend operator fun invoke() {
        try {
            // When offline, it sends the internet_off label and returns before any client is
            // created.
            if (!AppUtils.isNetworkConnected(viewModel.context)) {
                viewModel.send(LabelItem(AppUtils.getLabel(viewModel.context, "internet_off")))
                return
            }
            // NoneItem is sent only after the connectivity check passes, before the request
            // starts.
            viewModel.send(NoneItem.instance)
            val api = ApiClientFactory.create2(viewModel.context, "https://app.newsfeed.example/")
            val response = api.fetchHome()
            ResponseChecker.check(
                response,
                ResponseHandler(
                    response,
                    viewModel,
                    4
                )
            )
        } catch (e: Exception) {
            // Any exception from client creation, the fetch or the response check is caught here
            // and shown as the something_went_wrong label instead of being rethrown.
            viewModel.send(LabelItem(AppUtils.getLabel(viewModel.context, "something_went_wrong")))
        }
    }
}
