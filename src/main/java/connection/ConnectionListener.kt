package connection

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.Purchase
import com.bradano.subscription.activities.MySubscriptionActivity
import com.bradano.subscription.activities.PaymentDetailsActivity

/**
 * Connection callback of a billing client the app builds; kind picks the caller: 3 is
 * MySubscriptionActivity's client ([first] the activity), which acknowledges a bought subscription
 * and has the plan loaded again (viewModel.billingPurchased); 4 is the client PaymentDetailsActivity
 * builds when the item is already owned ([first] the activity), which queries the subscriptions and
 * hands them to the activity's BillingListener. Other kinds (MainActivity's 24 from ResponseHandler:
 * [first] the user plan, [second] the activity) do nothing here yet.
 */
class ConnectionListener(
    private val client: BillingClient,
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : BillingClientStateListener {

    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        if (kind == 4) {
            client.queryPurchasesAsync(params, (first as PaymentDetailsActivity).billingStateListener)
        } else if (kind == 3) {
            // A bought subscription that is not acknowledged yet is acknowledged here, and the
            // screen then loads the plan again.
            val screen = first as MySubscriptionActivity
            client.queryPurchasesAsync(params) { _, purchases ->
                for (purchase in purchases) {
                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                        val ack = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                        client.acknowledgePurchase(ack) { ackResult ->
                            if (ackResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                screen.viewModel.billingPurchased.value = true
                            }
                        }
                    }
                }
            }
        }
    }

    // A lost connection is not started again; the screens connect anew when they resume.
    override fun onBillingServiceDisconnected() {}
}
