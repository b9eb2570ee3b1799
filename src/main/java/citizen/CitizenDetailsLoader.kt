/*
 * Loads one member's details for CitizenDetailsActivity in the same steps as the live TV loader.
 * It runs a connectivity check, sends a NoneItem, then calls fetchCitizenDetails and passes the
 * response to ResponseChecker with an ApiResponseHandler of type 2. A failure anywhere, including
 * in the handler, becomes a "something_went_wrong" label.
 */
package citizen

import app.api.response.ApiResponseHandler
import app.network.ApiClientFactory
import app.network.ResponseChecker
import app.util.AppUtils
import app.util.LabelItem
import app.util.NoneItem
import com.bradano.citizen_connect.activities.CitizenDetailsActivity
import java.util.HashMap

class CitizenDetailsLoader(
    private val activity: CitizenDetailsActivity,
    private val viewModel: CitizenViewModel,
    private val memberId: String
) {

    suspend fun run() {
        try {

            // When offline, the "internet_off" label is sent and no request is made.
            if (!AppUtils.isNetworkConnected(activity)) {
                viewModel.send(LabelItem(
                    AppUtils.getLabel(
                    activity,
                    "internet_off"
                )))
                return
            }

            viewModel.send(NoneItem.instance)

            val apiService = ApiClientFactory.create2(
                activity,
                "https://app.news.example/"
            )

            // The member id passed to the constructor goes out unchanged, alongside the current
            // language id.
            val params = HashMap<String, String>()
            params["memberId"] = memberId
            params["lang_id"] = AppUtils.getLanguageId2()

            val response = apiService.fetchCitizenDetails(params)

            ResponseChecker.check(
                response,
                ApiResponseHandler(
                    response = response,
                    type = 2,
                    viewModel = viewModel,
                    activity = activity
                )
            )

        } catch (exception: Exception) {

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
