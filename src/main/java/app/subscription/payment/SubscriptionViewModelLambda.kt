package app.subscription.payment

import com.bradano.subscription.activities.MySubscriptionActivity
import kotlin.jvm.internal.Lambda

/**
 * Supplies the activity's ViewModel provider factory, ViewModel store or default
 * creation extras, selected by [id].
 */
class SubscriptionViewModelLambda(private val activity: MySubscriptionActivity, private val id: Int) : Function0<Any>,
    Lambda<Any>(0) {
    /**
     * An id of 0 gives the provider factory, 1 the ViewModel store, and any other id the default
     * creation extras.
     */
    public override fun invoke(): Any {
        when (id) {
            0 -> return activity.defaultViewModelProviderFactory
            1 -> return activity.viewModelStore
            else -> return activity.defaultViewModelCreationExtras
        }
    }
}
