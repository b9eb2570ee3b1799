/*
 * Submits a feedback form for CitizenViewModel. After a connectivity check it queues a NoneItem
 * event, posts the form through submitFeedback, and passes the response to ResponseChecker with a
 * ResponseHandler on branch 1. The offline label and the NoneItem are sent from coroutines
 * launched in viewModelScope, while the error label is sent directly from run.
 */
package citizen

import androidx.lifecycle.viewModelScope
import app.error.ResponseHandler
import app.network.ApiClientFactory
import app.network.ResponseChecker
import app.util.AppUtils
import app.util.LabelItem
import app.util.NoneItem
import com.bradano.citizen_connect.models.CitizenFormFeedback
import kotlinx.coroutines.launch

class SubmitFeedbackCoroutine(
    private val viewModel: CitizenViewModel,
    private val feedback: CitizenFormFeedback
) {
    suspend fun run() {
        try {
            if (!AppUtils.isNetworkConnected(viewModel.appContext)) {
                // Because of the early return right after this launch, no request is made while
                // offline.
                viewModel.viewModelScope.launch {
                    viewModel.events.send(
                        LabelItem(
                            AppUtils.getLabel(
                                viewModel.appContext,
                                "internet_off"
                            )
                        )
                    )
                }

                return
            }

            viewModel.viewModelScope.launch {
                viewModel.events.send(NoneItem.instance)
            }

            val apiService = ApiClientFactory.create2(viewModel.appContext, "https://app.news.example/")

            val response = apiService.submitFeedback(
                feedbackData = feedback
            )

            ResponseChecker.check(
                response,
                ResponseHandler(
                    response = response,
                    owner = viewModel,
                    branch = 1
                )
            )
        } catch (exception: Exception) {
            // Any Exception thrown by the request or by the handler ends here as a generic error
            // label.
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
}
