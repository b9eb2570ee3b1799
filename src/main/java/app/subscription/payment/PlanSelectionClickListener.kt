/*
 * Handles the plan list screen's buttons. Kind 0 goes back; any other kind opens
 * PaymentDetailsActivity with the chosen plan, accepting at most one tap per second through the
 * activity's lastUpdateTime. Before it navigates, the chosen plan's upgradable_plan_name is filled
 * with the names of all plans of longer duration. The plan is then sent as the "planData" extra
 * with come_from "0" and the activity's redirectToSubscription flag.
 */
package app.subscription.payment

import android.content.Intent
import android.os.SystemClock
import android.util.Log
import android.view.View
import app.util.AppUtils
import com.bradano.models.subscription.PlanData
import com.bradano.subscription.activities.PaymentDetailsActivity
import com.bradano.subscription.activities.SubscriptionActivity
import java.io.Serializable

internal class PlanSelectionClickListener(
    private val activity: SubscriptionActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // back
            0 -> {
                activity.onBackPressed()
            }

            // continue with the selected plan
            else -> {
                // The window uses elapsedRealtime in milliseconds and restarts on each accepted
                // tap, even one that ends in a snackbar.
                if (SystemClock.elapsedRealtime() - activity.lastUpdateTime >= 1000 / 1) {
                    activity.lastUpdateTime = SystemClock.elapsedRealtime()
                    if (!activity.plans.isNullOrEmpty()) {
                        val selectedPlan = ArrayList<PlanData>()
                        selectedPlan.addAll(activity.plans?.filter { it.isSelected == true } ?: emptyList())
                        if (selectedPlan.isNotEmpty()) {
                            // Only the first selected plan is used. Durations are compared as
                            // integers, so a null duration on any plan throws at !!, and
                            // non-numeric text throws NumberFormatException.
                            val selectedIndex = selectedPlan[0].duration!!.toInt()
                            val plansGreaterThanSelected: List<PlanData>? =
                                activity.plans?.filter { it.duration!!.toInt() > selectedIndex }
                            val upgradablePlanNames = plansGreaterThanSelected?.map { it.plan_name }
                            // For example, with plans of duration "1", "6" and "12" and "6"
                            // selected, only the "12" plan is kept, and the field becomes its name
                            // in list text form, like "[Name]". With no longer plan it becomes
                            // "[]".
                            selectedPlan[0].upgradable_plan_name = upgradablePlanNames.toString()
                            Log.d("SubscriptionActivity", "onCreate: $upgradablePlanNames")
                            activity.startActivity(
                                Intent(activity, PaymentDetailsActivity::class.java)
                                    .putExtra(
                                        "planData",
                                        selectedPlan[0] as Serializable
                                    ).putExtra("come_from", "0")
                                    .putExtra(
                                        "redirectToSubscription",
                                        activity.redirectToSubscription
                                    )
                            )
                        } else {
                            AppUtils.showSnackbar(
                                activity,
                                AppUtils.getLabel(
                                    activity,
                                    "sub_please_choose_plan"
                                )
                            )
                        }
                    } else {
                        AppUtils.showSnackbar(
                            activity,
                            AppUtils.getLabel(
                                activity,
                                "sub_no_plan"
                            )
                        )
                    }
                }
            }
        }
    }
}
