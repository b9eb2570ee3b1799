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
 * Connection callback of a billing client the subscription screens build: kind 3 is
 * MySubscriptionActivity's client, which acknowledges a bought subscription and has the plan loaded
 * again (viewModel.billingPurchased); kind 4 is the client PaymentDetailsActivity
 * builds when the item is already owned, which queries the subscriptions and hands them to the
 * activity's BillingListener. A lost connection is started again unless [retried] is set.
 */
class ConnectionListener(
    private val client: BillingClient,
    private val kind: Int,
    private val activity: Any,
    private val retried: Boolean
) : BillingClientStateListener {

    override fun onBillingSetupFinished(result: BillingResult) {
        if (result.responseCode != BillingClient.BillingResponseCode.OK) return
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        if (kind == 4) {
            client.queryPurchasesAsync(params, (activity as PaymentDetailsActivity).billingStateListener)
        } else {
            // A bought subscription that is not acknowledged yet is acknowledged here, and the
            // screen then loads the plan again.
            val screen = activity as MySubscriptionActivity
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

    override fun onBillingServiceDisconnected() {
        if (!retried) client.startConnection(ConnectionListener(client, kind, activity, true))
    }
}
