/*
 * Fetches the current plan for authKey. When offline it sends the internet_off label and stops.
 * Otherwise it sends NoneItem before the call and passes the response to PlanResponseHandler with
 * kind 0. An exception from the request or the handler ends in the something_went_wrong label.
 */
package app.details2

import app.network.ApiClientFactory
import app.network.ResponseChecker
import app.util.AppUtils
import app.util.LabelItem
import app.util.NoneItem
import com.bradano.subscription.activities.MySubscriptionActivity

suspend fun loadPlanJob(
    activity: MySubscriptionActivity,
    viewModel: MySubscriptionViewModel,
    authKey: String
) {
    try {
        if (!AppUtils.isNetworkConnected(activity)) {
            val msg = AppUtils.getLabel(activity, "internet_off")
            viewModel.send(LabelItem(msg))
            return
        }
        viewModel.send(NoneItem.instance)
        val apiService =
            ApiClientFactory.create2(activity, "https://api.portal.example/")
        val response = apiService.getMyPlan(authKey)
        ResponseChecker.check(response, PlanResponseHandler(response, viewModel, activity, 0))
    } catch (e: Exception) {
        val msg = AppUtils.getLabel(activity, "something_went_wrong")
        viewModel.send(LabelItem(msg))
    }
}
