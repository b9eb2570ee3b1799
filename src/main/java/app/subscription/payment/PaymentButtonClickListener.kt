/*
 * Handles the payment details screen's buttons. Kind 0 goes back; any other kind checks the
 * address fields and then starts a Play Billing purchase. A tap counts at most once per second,
 * timed by the activity's elapsedTime, which PolicyLinkSpan also updates, so a policy-link tap
 * briefly blocks a pay tap. Once the fields pass, a purchase the activity already holds is resent
 * with sendPurchaseToServer; otherwise an analytics event is logged and, depending on comeFrom, an
 * upgrade or a new-subscription flow is launched on the activity's billingClient.
 */
package app.subscription.payment

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import app.util.AnalyticsEvents
import app.util.AppUtils
import com.android.billingclient.api.BillingFlowParams
import com.bradano.subscription.activities.PaymentDetailsActivity

internal class PaymentButtonClickListener(
    private val kind: Int,
    private val activity: PaymentDetailsActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                activity.onBackPressed()
            }

            else -> {
                // elapsedRealtime is a monotonic millisecond clock, so taps within 1000 ms of the
                // last accepted one are ignored; the timestamp is reset before the checks, so a
                // tap rejected by a snackbar also restarts the window.
                if (SystemClock.elapsedRealtime() - activity.elapsedTime >= 1000 / 1) {
                    activity.elapsedTime = SystemClock.elapsedRealtime()
                    // Currency picks the address rules; when planData or currency is null, the
                    // toString call yields the text "null" and the non-Indian rules apply.
                    if (AppUtils.isIndianCurrency(activity.planData?.currency.toString())) {
                        if (TextUtils.isEmpty(activity.pincodeEditText.text.toString())) {
                            AppUtils.showSnackbar(activity, AppUtils.getLabel(activity, "sub_pincode_to_continue"))
                            return
                        } else if (activity.pincodeEditText.text.toString().length < 6) {
                            AppUtils.showSnackbar(activity, AppUtils.getLabel(activity, "sub_valid_pincode_to_continue"))
                            return
                        } else if (TextUtils.isEmpty(activity.cityEditText.text.toString())) {
                            // In this branch an empty city or district shows the same
                            // valid-pincode message as a short pincode.
                            AppUtils.showSnackbar(activity, AppUtils.getLabel(activity, "sub_valid_pincode_to_continue"))
                            return
                        } else if (TextUtils.isEmpty(activity.districtEditText.text.toString())) {
                            AppUtils.showSnackbar(activity, AppUtils.getLabel(activity, "sub_valid_pincode_to_continue"))
                            return
                        }
                    } else {
                        // Outside India only city and district are required, each with its own
                        // message; the pincode is not checked.
                        if (TextUtils.isEmpty(activity.cityEditText.text.toString())) {
                            AppUtils.showSnackbar(activity, AppUtils.getLabel(activity, "sub_city_to_continue"))
                            return
                        } else if (TextUtils.isEmpty(activity.districtEditText.text.toString())) {
                            AppUtils.showSnackbar(activity, AppUtils.getLabel(activity, "sub_state_to_continue"))
                            return
                        }
                    }
                    // When isProcessing is true, the held purchase is passed with "1" and no
                    // billing flow starts; purchase is force-unwrapped, so it must be set whenever
                    // isProcessing is.
                    if (activity.isProcessing) {
                        activity.sendPurchaseToServer(activity.purchase!!, "1")
                    } else {
                        val event = HashMap<String, String>()
                        event["page"] = activity.planData?.plan_name.toString()
                        event["plan_duration"] = activity.planData?.duration.toString()
                        // plan_country is "India" only when geo_location's text is exactly "1";
                        // any other value, including a missing plan, reports "Outside India".
                        event["plan_country"] = if (activity.planData?.geo_location.toString() == "1") "India" else "Outside India"
                        event["plan_currency"] = activity.planData?.currency.toString()
                        event["actual_price"] = activity.planData?.strike_off_amount.toString()
                        event["discounted_price"] = activity.planData?.plan_amount.toString()
                        event["upgrade"] = "Yes"

                        AnalyticsEvents.sendCustomerEvent(4, "", "When user intitates subscription, which is when user clicks on subscribe button on a viewplans page.", event, activity.applicationContext)
                        // comeFrom "1" is the upgrade path: each item whose productId equals
                        // androidProductKey is launched with the user's stored purchase token as
                        // the one to replace. Any exception here, such as a null purchased_token
                        // or id hitting !!, is caught and comeFrom is set to "0", so the next
                        // accepted tap takes the plain purchase path.
                        if (activity.comeFrom == "1") {
                            try {
                                if (activity.itemList.isNotEmpty()) {
                                    for (itemList in activity.itemList) {
                                        if (itemList.productId == activity.androidProductKey) {
                                            // Only the first offer is used; if it has no token,
                                            // productDetailsParams is null and listOfNotNull gives
                                            // an empty list.
                                            val offerToken = itemList.subscriptionOfferDetails?.get(0)?.offerToken
                                            val productDetailsParams = offerToken?.let {
                                                BillingFlowParams.ProductDetailsParams.newBuilder()
                                                    .setProductDetails(itemList)
                                                    .setOfferToken(it)
                                                    .build()
                                            }
                                            val productDetailsParamsList = listOfNotNull(productDetailsParams)

                                            val oldPurchaseToken = AppUtils.getUserDetails().purchased_token!!

                                            // Upgrade from the user's current subscription purchase
                                            val subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                                .setOldPurchaseToken(oldPurchaseToken)
                                                .setSubscriptionReplacementMode(5)
                                                .build()
                                            val builder = BillingFlowParams.newBuilder()
                                            val responseToken = AppUtils.getUserDetails().id!!
                                            builder.setObfuscatedAccountId(responseToken)
                                            builder.setSubscriptionUpdateParams(subscriptionUpdateParams)
                                            builder.setProductDetailsParamsList(productDetailsParamsList)
                                            activity.billingClient!!.launchBillingFlow(activity, builder.build())
                                        }
                                    }
                                } else {
                                    AppUtils.showSnackbar(activity, AppUtils.getLabel(activity, "sub_no_plan"))
                                }
                            } catch (e: java.lang.Exception) {
                                activity.comeFrom = "0"
                            }
                        } else {
                            if (activity.itemList.isNotEmpty()) {
                                for (itemList in activity.itemList) {
                                    val offerToken = itemList.subscriptionOfferDetails?.get(0)?.offerToken
                                    val productDetailsParams = offerToken?.let {
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(itemList)
                                            .setOfferToken(it)
                                            .build()
                                    }
                                    val productDetailsParamsList = listOfNotNull(productDetailsParams)

                                    val builder = BillingFlowParams.newBuilder()
                                    val responseToken = AppUtils.getUserDetails().id!!
                                    builder.setObfuscatedAccountId(responseToken)
                                    builder.setProductDetailsParamsList(productDetailsParamsList)

                                    activity.billingClient!!.launchBillingFlow(activity, builder.build())
                                }
                            } else {
                                AppUtils.showSnackbar(activity, AppUtils.getLabel(activity, "sub_no_plan"))
                            }
                        }
                    }
                }
            }
        }
    }
}
