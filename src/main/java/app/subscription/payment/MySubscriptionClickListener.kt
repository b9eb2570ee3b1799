/*
 * Handles taps on the subscription screen, with the action chosen by the id given at construction:
 * 0 goes back, 1 starts cancellation, and any other id opens the invoice. Ids other than 0 share
 * the activity's lastClickTime as a one-second debounce.
 */
package app.subscription.payment

import android.os.SystemClock
import android.text.TextUtils
import app.util.AppUtils
import app.util.DialogHelper
import app.sheet.BottomSheetCallback
import app.listeners.ConfirmListener

/**
 * Anonymous OnClickListener extracted from MySubscriptionActivity.
 */
class MySubscriptionClickListener(
    private val activity: com.bradano.subscription.activities.MySubscriptionActivity,
    private val id: Int
) : android.view.View.OnClickListener {
    public override fun onClick(view: android.view.View?) {
        val bound = activity
        when (id) {
            0 -> bound.onBackPressed()
            1 -> {
                // A tap at 5400 ms that follows one accepted at 4800 ms gives 600 < 1000, so it
                // returns without updating the timestamp.
                if (SystemClock.elapsedRealtime() - bound.lastClickTime < 1000L) {
                    return
                }
                bound.lastClickTime = SystemClock.elapsedRealtime()
                val userPlan = bound.userPlan
                // Cancellation is offered only when a plan exists and its gateway is exactly the
                // expected string; a null plan, an empty gateway or any other gateway shows a
                // snackbar instead.
                if (userPlan == null || TextUtils.isEmpty(userPlan!!.payment_gateway) || !userPlan!!.payment_gateway.equals("GOOGLE_PAY")) {
                    AppUtils.showSnackbar(bound, AppUtils.getLabel(bound, "wrong_payment_gateway_msg"))
                } else {
                    try {
                        // Only the yes/no prompt is shown here; what a yes does is up to the
                        // ConfirmListener given, and an exception while showing the prompt is
                        // printed and swallowed.
                        DialogHelper.showBottomDialog(
                            bound,
                            AppUtils.getLabel(bound, "sub_cancel_subscription_alert_msg"),
                            AppUtils.getLabel(bound, "yes"),
                            AppUtils.getLabel(bound, "no"),
                            ConfirmListener(bound),
                            BottomSheetCallback(0)
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                if (SystemClock.elapsedRealtime() - bound.lastClickTime < 1000L) {
                    return
                }
                bound.lastClickTime = SystemClock.elapsedRealtime()
                val userPlan = bound.userPlan
                // A missing plan or an empty invoice URL shows a message rather than opening
                // anything.
                if (userPlan == null || TextUtils.isEmpty(userPlan!!.invoice_url)) {
                    AppUtils.showSnackbar(bound, AppUtils.getLabel(bound, "no_invoice_found"))
                } else {
                    AppUtils.openUrl(bound, userPlan!!.invoice_url)
                }
            }
        }
    }
}
