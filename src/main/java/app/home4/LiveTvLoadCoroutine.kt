/*
 * Loads the live-TV list for LiveTVActivity and reports states to HomeViewModel through send. A
 * label is sent when offline or on any exception, and NoneItem is sent before the request.
 * Otherwise, the response goes to ApiResponseHandler through ResponseChecker.
 */
package app.home4

import app.api.response.ApiResponseHandler
import app.network.ApiClientFactory
import app.network.ResponseChecker
import app.util.AppUtils
import app.util.LabelItem
import app.util.NoneItem
import com.bradano.home.livetv.LiveTVActivity

suspend fun loadLiveTv(
    activity: LiveTVActivity,
    viewModel: HomeViewModel,
    params: HashMap<String, String>
) {
    try {

        // INTERNET CHECK
        if (!AppUtils.isNetworkConnected(activity)) {

            viewModel.send(
                LabelItem(
                    AppUtils.getLabel(activity, "internet_off")
                )
            )

            return
        }

        // NoneItem is sent only after connectivity is confirmed, just before the request.
        viewModel.send(NoneItem.instance)

        // API CALL
        val api = ApiClientFactory.create2(activity, "https://app.mediahub.example/")
        val data = api.getLiveTv(params)

        // RESPONSE CHECK
        ResponseChecker.check(
            data,
            ApiResponseHandler(data, 8, viewModel, activity)
        )

    } catch (e: Exception) {

        // ERROR HANDLE
        viewModel.send(
            LabelItem(
                AppUtils.getLabel(activity, "something_went_wrong")
            )
        )
    }
}
