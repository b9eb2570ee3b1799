package app.subscription.payment

import android.util.Log
import app.media.session.SessionHolder
import app.clevertap.CleverTapUtils
import app.util.AppUtils
import app.utils.ApiUtils
import com.android.billingclient.api.Purchase
import com.bradano.subscription.activities.PaymentDetailsActivity
import t2.d_2
import t2.i
import t2.j_2
import trackselection.ListenerAdapter
import java.io.IOException

/**
 * Handles purchase and billing callbacks for PaymentDetailsActivity and forwards purchases to the
 * server.
 */
internal class BillingListener(private val activity: PaymentDetailsActivity) : j_2, i {

    override fun e(billingResult1: d_2, list: List<Purchase>) {
        // Only the first purchase in the list is considered; any others are ignored.
        if (billingResult1.a == 0 && list.isNotEmpty()) {
            val purchase = list[0]
            var isValid = false
            try {
                isValid = CleverTapUtils.verifySignature(purchase.originalJson, purchase.signature)
            } catch (ignore: IOException) {}
            if (isValid) {
                activity.apply {
                    purchaseData = purchase
                    isProcessing = true
                    // "1" is sent for purchases handled here, while pending purchases below send
                    // "0".
                    sendPurchaseToServer(purchase, "1")
                }
            }
        }
    }

    fun onSkuDetails(billingResult: d_2, skuDetailsList: ArrayList<*>) {
        activity.apply {
            // An empty list keeps the previously loaded itemList.
            if (skuDetailsList.isNotEmpty()) {
                itemList = skuDetailsList
            }
        }
    }

    fun onSubscribeResult(billingResult: d_2) {
        activity.apply {
            if (billingResult.a == 0) {
                AppUtils.showSnackbar(this, "Subscribed")
            }
        }
    }

    override fun d(billingResult: d_2, purchases: List<Purchase>?) {
        activity.apply {
            when (billingResult.a) {
                0 -> {
                    if (purchases != null) {
                        for (purchase in purchases) {
                            Log.d("purchasejson", purchase.toString())
                            // Overwritten on each loop pass, so purchaseData ends up holding the
                            // last purchase.
                            purchaseData = purchase
                            // Consume the purchase token
                            val purchaseToken = purchase.purchaseToken
                                    ?: throw IllegalArgumentException("Purchase token must be set")
                            val consumeParams = K9.h_2()
                            consumeParams.a = purchaseToken

                            // This call runs before the state check, for every purchase whatever
                            // its state.
                            billingClient!!.b(ListenerAdapter(14), consumeParams)

                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                // verify signature
                                var isValid = false
                                try {
                                    isValid = CleverTapUtils.verifySignature(purchase.originalJson, purchase.signature)
                                } catch (ignore: IOException) {}

                                if (isValid) {
                                    //handle purchase if not acknowledged
                                    if (!purchase.isAcknowledged) {
                                        val acknowledgeToken = purchase.purchaseToken
                                                ?: throw IllegalArgumentException("Purchase token must be set")
                                        val acknowledgePurchaseParams = B6.e_2(14)
                                        acknowledgePurchaseParams.b = acknowledgeToken

                                        // Acknowledgement and the server call happen only for
                                        // unacknowledged purchases with a valid signature.
                                        billingClient!!.a(acknowledgePurchaseParams, billingStateListener)
                                        isProcessing = true
                                        sendPurchaseToServer(purchase, "1")

                                    } else {
                                        // An already acknowledged purchase is not sent to the
                                        // server again.
                                        AppUtils.showSnackbar(this, "Already Subscribed")
                                    }
                                } else {
                                    AppUtils.showSnackbar(this, "Error: invalid purchase")
                                }

                            } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                                AppUtils.showSnackbar(this, "Subscription pending")
                                isProcessing = true
                                sendPurchaseToServer(purchase, "0")
                            } else if (purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                                AppUtils.showSnackbar(this, "Unspecified state")
                            }
                        }
                    }
                }
                // item already owned
                7 -> {
                    AppUtils.showSnackbar(this, "Already Subscribed")
                    // Start a connection with a new billing client
                    val builder = k0.e_2(this)
                    builder.a = ApiUtils(24)
                    builder.b = ListenerAdapter(13)
                    // This local billingClient shadows the activity's property, so the activity
                    // keeps its existing client.
                    val billingClient = builder.a()

                    billingClient.h(SessionHolder(4, billingClient, this))

                }
                // feature not supported
                -2 -> {
                    AppUtils.showSnackbar(this, "Feature not supported")
                    trackPaymentFailed("Feature not supported")
                }
                // cancelled by user
                1 -> trackPaymentFailed("User Cancelled")
                else -> {
                    // Any other result is recorded as a failed payment with empty dates, and the b
                    // value is used as the failure reason.
                    comeFrom = "0"
                    trackPaymentResult("","",false)
                    trackPaymentFailed(billingResult.b.toString())
                    AppUtils.showSnackbar(this, "Error " + billingResult.b)
                }
            }
        }
    }
}
