/*
 * Turns UiEvent values from a view-model flow into screen changes on CitizenDetailsActivity, and
 * the flag given to the constructor picks the role. In mode 0, each value goes to
 * AppUtils.handleUiEvent along with the shimmer layout, the action layout and the title view. Any
 * other flag drives the activity's progress dialog instead: NoneItem shows it, and every other
 * event dismisses it. LabelItem and ErrorResult also show a short toast. Each loader extension
 * creates its own instance with its own mode.
 */
package app.citizen.connect

import android.widget.Toast
import app.util.AppUtils
import app.util.ErrorResult
import app.util.LabelItem
import app.util.MessageResult
import app.util.NoneItem
import app.util.UiEvent
import com.bradano.citizen_connect.activities.CitizenDetailsActivity
import kotlinx.coroutines.flow.FlowCollector

internal class CitizenDetailsObserver(
    val activity: CitizenDetailsActivity,
    private val flag: Int
) : FlowCollector<UiEvent> {

    override suspend fun emit(value: UiEvent) {
        when (flag) {
            // 0: content state (shimmer, main layout, empty view); otherwise: progress dialog and toasts
            0 -> {
                activity.binding.apply {
                    AppUtils.handleUiEvent(activity, value as UiEvent,
                        articleModel.shimmerLayout, actionLayout, articleModel.titleView, false, false
                    )
                }
            }

            else -> {
                when (value) {

                    is NoneItem -> {
                        // Shows the dialog only when one exists and is not already visible, so
                        // repeated NoneItem events do not call show again.
                        if (activity.progressDialog != null && !activity.progressDialog!!.isShowing) {
                            activity.progressDialog?.show()
                        }
                    }

                    is MessageResult -> {
                        if (activity.progressDialog != null) {
                            activity.progressDialog!!.dismiss()
                        }
                    }

                    is LabelItem -> {
                        if (activity.progressDialog != null) {
                            activity.progressDialog!!.dismiss()
                        }
                        Toast.makeText(activity, (value as LabelItem).label, Toast.LENGTH_SHORT).show()
                    }
                    is ErrorResult -> {
                        if (activity.progressDialog != null) {
                            activity.progressDialog!!.dismiss()
                        }
                        // Uses the exception's message; a null message becomes the text "null"
                        // through toString.
                        Toast.makeText(activity, (value as ErrorResult).exception.message.toString(), Toast.LENGTH_SHORT).show() }


                    else -> {
                        if (activity.progressDialog != null) {
                            activity.progressDialog!!.dismiss()
                        }
                    }
                }
            }
        }

    }

}
