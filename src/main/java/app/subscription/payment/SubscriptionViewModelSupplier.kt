/*
 * Supplies the subscription activity's view model factory for kind 0, its view model store for
 * kind 1, and its default creation extras otherwise.
 */
package app.subscription.payment

import com.bradano.subscription.activities.SubscriptionActivity

internal class SubscriptionViewModelSupplier(
    private val kind: Int,
    private val activity: SubscriptionActivity
) : Function0<Any> {

    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
