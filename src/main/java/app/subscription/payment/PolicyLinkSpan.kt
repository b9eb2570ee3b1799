/*
 * Clickable text spans on the payment details screen that open a policy page: kind 0 opens the
 * privacy page and any other kind the terms page. Both use the one-second elapsedTime guard shared
 * with the payment button. With no network they show the internet_off snackbar instead.
 */
package app.subscription.payment

import android.os.SystemClock
import android.text.style.ClickableSpan
import android.view.View
import app.util.AppUtils
import com.bradano.subscription.activities.PaymentDetailsActivity

internal class PolicyLinkSpan(
    private val kind: Int,
    private val activity: PaymentDetailsActivity
) : ClickableSpan() {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                if (SystemClock.elapsedRealtime() - activity.elapsedTime >= 1000 / 1) {
                    activity.elapsedTime = SystemClock.elapsedRealtime()
                    if (AppUtils.isNetworkConnected(activity)) {
                        try {
                            // Errors while opening this page are dropped silently, while the terms
                            // branch prints the stack trace.
                            AppUtils.openPolicyPage(activity, "privay_policy")
                        } catch (e: Exception) {
                        }
                    } else {
                        AppUtils.showSnackbar(activity, AppUtils.getLabel(activity, "internet_off"))
                    }
                }
            }

            else -> {
                if (SystemClock.elapsedRealtime() - activity.elapsedTime >= 1000 / 1) {
                    activity.elapsedTime = SystemClock.elapsedRealtime()
                    if (AppUtils.isNetworkConnected(activity)) {
                        try {
                            AppUtils.openPolicyPage(activity, "term_condition")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        AppUtils.showSnackbar(activity, AppUtils.getLabel(activity, "internet_off"))
                    }
                }
            }
        }
    }
}
