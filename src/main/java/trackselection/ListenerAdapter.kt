package trackselection

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * The billing callbacks BillingListener passes where no answer is needed: kind 13 is the purchase
 * listener of the client built to query owned items, kind 14 the answer to consuming a purchase
 * token. Both leave the result to the other callbacks.
 */
class ListenerAdapter(private val kind: Int) : PurchasesUpdatedListener, ConsumeResponseListener {

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {}

    override fun onConsumeResponse(result: BillingResult, purchaseToken: String) {}
}
