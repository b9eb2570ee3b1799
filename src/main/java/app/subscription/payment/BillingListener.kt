/*
 * Receives Google Play Billing callbacks for a PaymentDetailsActivity and writes each outcome back
 * into that activity. Purchase-query and purchase-update results pass through
 * CleverTapUtils.verifySignature before the activity's purchase, isProcessing and
 * sendPurchaseToServer are touched. Product details replace the activity's itemList, and a
 * successful acknowledgement shows a snackbar. onPurchasesUpdated branches on the response code:
 * OK walks every purchase, consuming it and then acting on its state; ITEM_ALREADY_OWNED connects
 * a fresh BillingClient; cancellation, unsupported features and other errors go to the activity's
 * failure tracking.
 */
package app.subscription.payment

import android.util.Log
import connection.ConnectionListener
import app.clevertap.CleverTapUtils
import app.util.AppUtils
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.bradano.subscription.activities.PaymentDetailsActivity
import trackselection.ListenerAdapter
import java.io.IOException

class BillingListener(private val activity: PaymentDetailsActivity) : PurchasesResponseListener, PurchasesUpdatedListener,
    AcknowledgePurchaseResponseListener, ProductDetailsResponseListener {

    /**
     * Only the first purchase of a successful, non-empty query is examined and the rest are
     * ignored. An IOException during verification leaves isValid false, so it behaves like a bad
     * signature and nothing is sent.
     */
    override fun onQueryPurchasesResponse(billingResult1: BillingResult, list: List<Purchase>) {
        if (billingResult1.responseCode == 0 && list.isNotEmpty()) {
            val purchase = list[0]
            var isValid = false
            try {
                isValid = CleverTapUtils.verifySignature(purchase.originalJson, purchase.signature)
            } catch (ignore: IOException) {}
            if (isValid) {
                activity.apply {
                    this.purchase = purchase
                    isProcessing = true
                    // Status "1" matches what onPurchasesUpdated sends for verified purchased
                    // items, while pending purchases send "0".
                    sendPurchaseToServer(purchase, "1")
                }
            }
        }
    }

    /**
     * The billingResult is not checked; an empty list leaves the previous itemList untouched, so a
     * failed query does not wipe loaded products.
     */
    override fun onProductDetailsResponse(billingResult: BillingResult, skuDetailsList: List<ProductDetails>) {
        activity.apply {
            if (skuDetailsList.isNotEmpty()) {
                itemList = ArrayList(skuDetailsList)
            }
        }
    }

    /**
     * Only response code 0 gives feedback; a failed acknowledgement is silent here.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        activity.apply {
            if (billingResult.responseCode == 0) {
                AppUtils.showSnackbar(this, "Subscribed")
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        activity.apply {
            when (billingResult.responseCode) {
                0 -> {
                    if (purchases != null) {
                        for (purchase in purchases) {
                            Log.d("purchasejson", purchase.toString())
                            // The activity field is overwritten on each pass, so after the loop it
                            // holds the last purchase in the list.
                            this.purchase = purchase
                            // Consume the purchase token
                            val purchaseToken = purchase.purchaseToken
                                    ?: throw IllegalArgumentException("Purchase token must be set")
                            // Consumption is requested for every purchase before its state is
                            // inspected, and the lines below run without waiting for its result.
                            val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build()

                            // The !! throws if the activity has no billing client yet.
                            billingClient!!.consumeAsync(consumeParams, ListenerAdapter(14))

                            // Only PURCHASED items go through signature verification; PENDING ones
                            // are reported with status "0" without it.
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
                                        val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                                            .setPurchaseToken(acknowledgeToken).build()

                                        // The acknowledgement and the server report start
                                        // together; the acknowledgement result arrives later on
                                        // billingStateListener.
                                        billingClient!!.acknowledgePurchase(acknowledgePurchaseParams, billingStateListener)
                                        isProcessing = true
                                        sendPurchaseToServer(purchase, "1")

                                    } else {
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
                    val builder = BillingClient.newBuilder(this)
                    builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    builder.setListener(ListenerAdapter(13))
                    // This local client shadows the activity's billingClient field and is not
                    // stored there; only the ConnectionListener receives it.
                    val billingClient = builder.build()

                    billingClient.startConnection(ConnectionListener(billingClient, 4, this, false))

                }
                // feature not supported
                -2 -> {
                    AppUtils.showSnackbar(this, "Feature not supported")
                    trackPaymentFailed("Feature not supported")
                }
                // cancelled by user
                1 -> trackPaymentFailed("User Cancelled")
                else -> {
                    // For any other code, comeFrom is reset to "0", the payment result is tracked
                    // as unsuccessful with empty dates, and the debug message is both tracked and
                    // shown.
                    comeFrom = "0"
                    trackPaymentResult("","",false)
                    trackPaymentFailed(billingResult.debugMessage.toString())
                    AppUtils.showSnackbar(this, "Error " + billingResult.debugMessage)
                }
            }
        }
    }
}
