/*
 * Sends an empty item to the view model, then fetches a string response and passes it to
 * ResponseChecker together with an ApiResponseHandler built from that response.
 */
package app.home2

import retrofit2.Response as ApiResponse
import app.api.response.ApiResponseHandler
import app.network.ApiClientFactory
import app.network.ResponseChecker
import app.util.NoneItem
import app.home.HomeStateHandler

suspend fun apiClientInitializer(
    viewModel: HomeViewModel,
    homeStateHandler: HomeStateHandler
) {

    // This happens before the request starts.
    viewModel.send(NoneItem.instance)
    val call: ApiResponse<String> = ApiClientFactory.create2(viewModel.context, "https://app.portal.example/").fetch()

            ResponseChecker.check(call, ApiResponseHandler(call, 7, viewModel,homeStateHandler))

}
