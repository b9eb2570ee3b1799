/*
 * Observes two streams for the subscription screen: id 0 handles plan data, and any other id
 * handles the cancel request's state. Plan data fills the activity's userPlan, otherPlans and
 * upgradeablePlanName fields and copies the purchase token into the stored user details. The
 * cancel branch later reads those same fields for its analytics payloads, so it expects the plan
 * branch to have set userPlan first. Cancel states show and dismiss the activity's progress
 * dialog, and on success the screen switches to its canceled look before a single-action dialog
 * appears.
 */
package app.subscription.payment

import app.subscription.SubscriptionPlanAdapter
import app.util.AnalyticsEvents
import app.util.AppUtils
import app.util.DialogHelper
import app.util.EmptyOptionalValue
import app.util.EmptyOptionalValueAlt
import app.util.OptionalValue
import app.util.OptionalValueHolder
import app.dispatch.PaymentWrapper
import com.bradano.models.subscription.MyPlanData
import com.bradano.models.subscription.PlanData

/**
 * LiveData observer extracted from MySubscriptionActivity.
 */
class SubscriptionPlanObserver(
    private val activity: com.bradano.subscription.activities.MySubscriptionActivity,
    private val id: Int
) : androidx.lifecycle.Observer<Any?> {
    public override fun onChanged(t: Any?) {
        val bound = activity
        when (id) {
            0 -> {
                // A null value does nothing, leaving the container at whatever visibility it
                // already had.
                val plan = t as MyPlanData?
                if (plan != null) {
                    bound.container.setVisibility(android.view.View.VISIBLE)
                    if (plan.user_plan != null) {
                        bound.userPlan = plan.user_plan
                        val userData = AppUtils.getUserDetails()
                        // The token is written both on the user record and on its nested plan when
                        // there is one, then saved, so later reads of stored details see the
                        // current purchase.
                        userData.purchased_token = bound.userPlan.purchased_token
                        if (userData.user_plan != null) {
                            userData.user_plan.purchased_token =
                                bound.userPlan.purchased_token
                        }
                        AppUtils.saveUserDetails(userData)
                        bound.planType.text = AppUtils.stripHtml(bound.userPlan.plan_name)
                        // The price text is the currency label followed directly by the amount,
                        // with no separator between them.
                        bound.planPrice.text = AppUtils.getCurrencyLabel(
                            bound,
                            bound.userPlan.currency
                        ) + bound.userPlan.purchased_amount
                        // Status "3" is treated as canceled: the cancel row is hidden and the
                        // heading gets the canceled label; any other status shows the cancel row.
                        if (bound.userPlan.payment_status.equals("3")) {
                            bound.cancelRL.setVisibility(android.view.View.GONE)
                            bound.currentPlanType.text =
                                AppUtils.getLabel(bound, "sub_your_current_plan") + " " + AppUtils.getLabel(
                                    bound,
                                    "sub_canceled"
                                )
                        } else {
                            bound.cancelRL.setVisibility(android.view.View.VISIBLE)
                            bound.currentPlanType.text =
                                AppUtils.getLabel(bound, "sub_your_current_plan")
                        }
                        // The expiry line joins the label and the formatted valid_to date with a
                        // hyphen.
                        bound.currentPlanDateType.text =
                            AppUtils.getLabel(bound, "sub_expires_on") + "-" + AppUtils.formatDate(
                                bound.userPlan.valid_to
                            )
                    }
                    // When other_plans is empty, the heading and list are hidden, and otherPlans
                    // and upgradeablePlanName keep whatever values they held before.
                    if (!plan.other_plans.isEmpty()) {
                        bound.otherPlans = plan.other_plans
                        // Stored as the list's toString, so plans named Gold and Silver give the
                        // text "[Gold, Silver]", which the cancel branch sends to analytics.
                        bound.upgradeablePlanName = run {
                            // collect upgradeable plan names
                            val list = bound.otherPlans ?: emptyList()
                            val names = java.util.ArrayList<String?>()
                            for (p in list as kotlin.collections.List<PlanData>) {
                                names.add(p.plan_name)
                            }
                            names
                        }.toString()
                        // A new adapter and layout manager are created for every emission with
                        // other plans, and taps on plans go to the activity's subscriptionClick.
                        val adapter = SubscriptionPlanAdapter(
                            bound,
                            bound.otherPlans,
                            bound.subscriptionClick
                        )
                        bound.recyclerView!!.setAdapter(adapter)
                        bound.recyclerView!!.setLayoutManager(
                            androidx.recyclerview.widget.LinearLayoutManager(bound)
                        )
                    } else {
                        bound.otherPlanTv.setVisibility(android.view.View.GONE)
                        bound.recyclerView!!.setVisibility(android.view.View.GONE)
                    }
                }
            }
            else -> {
                val state = t as OptionalValueHolder?
                if (state != null) {
                    // EmptyOptionalValueAlt acts as the loading state, and the dialog is shown
                    // only if it is not already showing.
                    if (state is EmptyOptionalValueAlt) {
                        bound.progressDialog?.let { d -> if (!d.isShowing) d.show() }
                    } else if (state is OptionalValue) {
                        // On success the screen gets the same look as status "3" in the plan
                        // branch: the cancel row is hidden and the heading is marked canceled,
                        // without reloading plan data.
                        if (bound.progressDialog != null) bound.progressDialog!!.dismiss()
                        bound.cancelRL.setVisibility(android.view.View.GONE)
                        bound.currentPlanType.text =
                            AppUtils.getLabel(bound, "sub_your_current_plan") + " " + AppUtils.getLabel(
                                bound,
                                "sub_canceled"
                            )
                        // These values come from the plan loaded earlier, and transaction_count is
                        // always the literal "1".
                        val map: java.util.HashMap<String, Any?> = java.util.HashMap()
                        map.put("cancel_date", AppUtils.getCurrentTimeWithSeconds())
                        map.put("plan_price", bound.userPlan.purchased_amount)
                        map.put("plan_start_date", bound.userPlan.valid_from)
                        map.put("transaction_count", "1")
                        map.put("plan_name", bound.userPlan.plan_name)
                        map.put("upgradeable_plan_name", bound.upgradeablePlanName)
                        AnalyticsEvents.trackScreenEvent(bound, "cancel_subscription", map)
                        val customerMap: java.util.HashMap<String, Any?> = java.util.HashMap()
                        // Unlike the first map, most values here are turned into strings with
                        // toString; sub_start_date is passed as it is.
                        customerMap.put("page", bound.userPlan.plan_name.toString())
                        customerMap.put("plan_currency", bound.userPlan.currency.toString())
                        customerMap.put(
                            "discounted_price",
                            bound.userPlan.purchased_amount.toString()
                        )
                        customerMap.put("upgrade", "Yes")
                        customerMap.put("sub_start_date", bound.userPlan.valid_from)
                        AnalyticsEvents.sendCustomerEvent(
                            4,
                            "Cancel Subscription",
                            "When a user cancels subscription.",
                            customerMap,
                            bound.getApplicationContext()
                        )
                        try {
                            // PaymentWrapper with code 8 receives the dialog's single action; if
                            // showing the dialog throws, the progress dialog is dismissed again.
                            DialogHelper.showSingleActionDialog(
                                bound,
                                AppUtils.getLabel(bound, "sub_your_subscription_is"),
                                AppUtils.getLabel(bound, "sub_now_cancelled"),
                                PaymentWrapper(bound, 8)
                            )
                        } catch (e: Exception) {
                            if (bound.progressDialog != null) bound.progressDialog!!.dismiss()
                        }
                    } else if (state is EmptyOptionalValue) {
                        // Empty and any other state only dismiss the progress dialog, so the
                        // screen stays as it was.
                        if (bound.progressDialog != null) bound.progressDialog!!.dismiss()
                    } else {
                        if (bound.progressDialog != null) bound.progressDialog!!.dismiss()
                    }
                }
            }
        }
    }
}
