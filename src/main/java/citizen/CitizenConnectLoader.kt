/*
 * Loads the live TV list for CitizenConnectActivity. It first checks connectivity, then sends a
 * NoneItem through the view model, calls fetchLiveTv with the language id, and hands the response
 * to ResponseChecker with an ApiResponseHandler of type 1. Any Exception on this path is caught
 * and reported as a "something_went_wrong" label instead of reaching the caller.
 */
package citizen

import app.api.response.ApiResponseHandler
import app.network.ApiClientFactory
import app.network.ResponseChecker
import app.util.AppUtils
import app.util.LabelItem
import app.util.NoneItem
import com.bradano.citizen_connect.activities.CitizenConnectActivity
import java.util.HashMap

class CitizenConnectLoader(
    private val activity: CitizenConnectActivity,
    private val viewModel: CitizenConnectViewModel
) {

    suspend fun run() {
        try {

            // When offline, only the "internet_off" label is sent, and the early return means no
            // request is built or made.
            if (!AppUtils.isNetworkConnected(activity)) {
                viewModel.send(
                    LabelItem(
                        AppUtils.getLabel(
                            activity,
                            "internet_off"
                        )
                    )
                )
                return
            }

            val params = HashMap<String, String>()
            params["lang_id"] = AppUtils.getLanguageId2()

            viewModel.send(NoneItem.instance)

            val apiService = ApiClientFactory.create2(
                activity,
                "https://app.news.example/"
            )

            val response = apiService.fetchLiveTv(params)

            // The details loader passes type 2 for its own call, and this live TV call passes 1.
            ResponseChecker.check(
                response,
                ApiResponseHandler(
                    response = response,
                    type = 1,
                    viewModel = viewModel,
                    activity = activity
                )
            )

        } catch (e: Exception) {

            viewModel.send(
                LabelItem(
                    AppUtils.getLabel(
                        activity,
                        "something_went_wrong"
                    )
                )
            )
        }
    }
}
