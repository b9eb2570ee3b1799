/*
 * Observes two streams for PaymentDetailsActivity, with type choosing the handling: 0 loads
 * subscription init data, and any other value completes a subscription. In both, the value is an
 * OptionalValueHolder: EmptyOptionalValueAlt shows a loading state (shimmer or progress dialog),
 * OptionalValue carries the data, EmptyOptionalValue ends loading with nothing, and any other
 * holder throws LibraryException. On completion the observer fires tracking and analytics, marks
 * the stored user as purchased, prefetches home data and config, then opens PaymentSuccessActivity
 * and finishes the payment screen.
 */
package app.subscription.payment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import app.errors.LibraryException
import app.util.AnalyticsEvents
import app.util.AppUtils
import app.util.EmptyOptionalValue
import app.util.EmptyOptionalValueAlt
import app.util.OptionalValue
import app.util.OptionalValueHolder
import com.bradano.models.subscription.InitSubscriptionData
import com.bradano.models.subscription.SubscriptionCompleteData
import com.bradano.subscription.activities.PaymentDetailsActivity
import com.bradano.subscription.activities.PaymentSuccessActivity
import java.util.HashMap

internal class PaymentObserver(private val activity: PaymentDetailsActivity, private val type: Int) : Observer<Any?> {

    /**
     * A null value is ignored; a non-null value of another type fails the cast with
     * ClassCastException.
     */
    override fun onChanged(o: Any?) {
        if (type == 0) {
            val valueHolder = o as OptionalValueHolder?
            if (valueHolder != null) {
                if (valueHolder is EmptyOptionalValueAlt) {
                    // The three updateLoadingState calls differ only in the third argument, which
                    // is true only for EmptyOptionalValueAlt.
                    AppUtils.updateLoadingState(activity.planContainer, activity.shimmerLayout, true, activity.noDataFoundView, false, activity, false, false)
                } else if (valueHolder is OptionalValue) {
                    AppUtils.updateLoadingState(activity.planContainer, activity.shimmerLayout, false, activity.noDataFoundView, false, activity, false, false)
                    activity.planContainer.visibility = View.VISIBLE
                    // The !! throws if the OptionalValue holds null, and the cast requires
                    // InitSubscriptionData.
                    activity.initSubscriptionData = valueHolder.value!! as InitSubscriptionData
                } else if (valueHolder is EmptyOptionalValue) {
                    AppUtils.updateLoadingState(activity.planContainer, activity.shimmerLayout, false, activity.noDataFoundView, false, activity, false, false)
                    activity.paymentButton.visibility = View.GONE
                } else {
                    throw LibraryException(14)
                }
            }
        } else {
            val valueHolder = o as OptionalValueHolder?
            if (valueHolder != null) {
                if (valueHolder is EmptyOptionalValueAlt) {
                    // The dialog is shown only if it exists and is not already showing, so
                    // repeated loading emissions do not show it again.
                    if (activity.progressDialog != null && !activity.progressDialog!!.isShowing) {
                        activity.progressDialog?.show()
                    }
                } else if (valueHolder is OptionalValue) {
                    activity.progressDialog?.dismiss()

                    // For Event Tracking
                    activity.trackInterestShown(true)
                    // The value may be null; the safe calls below then give empty date strings.
                    val subscriptionCompleteData = valueHolder.value as SubscriptionCompleteData?

                    val subEndDate: String
                    // A non-empty subscription_started is parsed with toLong before formatting, so
                    // a non-numeric string throws NumberFormatException, while null or "" yields
                    // "".
                    val startDate = if (!TextUtils.isEmpty(subscriptionCompleteData?.subscription_started)) AppUtils.formatTimestamp(subscriptionCompleteData?.subscription_started!!.toLong()) else ""
                    subEndDate = if (!TextUtils.isEmpty(subscriptionCompleteData?.subscription_ends)) AppUtils.formatTimestamp(subscriptionCompleteData?.subscription_ends!!.toLong()) else ""

                    activity.trackSubscriptionStatus(startDate, subEndDate, true)
                    // The same two dates are recomputed here and again for analytics, so status
                    // tracking, payment-result tracking and the event all receive identical
                    // strings.
                    val subStartDate = if (!TextUtils.isEmpty(subscriptionCompleteData?.subscription_started)) AppUtils.formatTimestamp(subscriptionCompleteData?.subscription_started!!.toLong()) else ""
                    val subEndDate1: String = if (!TextUtils.isEmpty(subscriptionCompleteData?.subscription_ends)) AppUtils.formatTimestamp(subscriptionCompleteData?.subscription_ends!!.toLong()) else ""
                    activity.trackPaymentResult(subStartDate, subEndDate1,true)

                    // Send custom event for analytics tracking
                    val eventDetails = HashMap<String, String>()
                    // If planData is null, toString on the null values stores the literal "null"
                    // in these fields.
                    eventDetails["page"] = activity.planData?.plan_name.toString()
                    eventDetails["plan_duration"] = activity.planData?.duration.toString()
                    // The country is "India" only when geo_location's string form is exactly "1";
                    // a null planData gives "null" and so "Outside India".
                    eventDetails["plan_country"] = if (activity.planData?.geo_location.toString() == "1") "India" else "Outside India"
                    eventDetails["plan_currency"] = activity.planData?.currency.toString()
                    eventDetails["actual_price"] = activity.planData?.strike_off_amount.toString()
                    eventDetails["discounted_price"] = activity.planData?.plan_amount.toString()
                    eventDetails["upgrade"] = "Yes"
                    eventDetails["payment_mode"] = "Google"
                    eventDetails["payment_provider"] = "Google"
                    eventDetails["is_auto_renewal"] = "Yes"

                    val subs_StartDate = if (!TextUtils.isEmpty(subscriptionCompleteData?.subscription_started)) AppUtils.formatTimestamp(subscriptionCompleteData?.subscription_started!!.toLong()) else ""
                    val subs_EndDate = if (!TextUtils.isEmpty(subscriptionCompleteData?.subscription_ends)) AppUtils.formatTimestamp(subscriptionCompleteData?.subscription_ends!!.toLong()) else ""
                    eventDetails["sub_start_date"] = subs_StartDate
                    eventDetails["sub_end_date"] = subs_EndDate
                    AnalyticsEvents.sendCustomerEvent(6, "Subscription Completed", "When users successfully subscribed to any of the plans available on the platform.", eventDetails, activity.applicationContext)

                    val userDetails = AppUtils.getUserDetails()
                    // The purchased flag is saved locally, so later reads of the user details see
                    // it.
                    userDetails.is_purchased = "1"
                    AppUtils.saveUserDetails(userDetails)

                    // Caching home response
                    AppUtils.prefetchHomeData(activity)
                    // Caching config
                    AppUtils.prefetchConfig(activity)

                    // redirectToSubscription is forwarded to the success screen, and finish
                    // removes the payment screen so Back does not return to it.
                    activity.startActivity(Intent(activity, PaymentSuccessActivity::class.java).putExtra("redirectToSubscription", activity.redirectToSubscription))
                    activity.finish()
                } else if (valueHolder is EmptyOptionalValue) {
                    // An empty completion result only dismisses the dialog, without showing any
                    // error.
                    activity.progressDialog?.dismiss()
                } else {
                    throw LibraryException(14)
                }
            }
        }
    }
}
