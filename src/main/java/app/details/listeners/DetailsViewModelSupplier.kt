/*
 * Supplies one of the activity's view-model inputs on demand, chosen by kind: 0 the default
 * factory, 1 the ViewModelStore, and any other value the default creation extras.
 */
package app.details.listeners

import com.bradano.details.activities.DetailsActivity

internal class DetailsViewModelSupplier(
    private val activity: DetailsActivity,
    private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.defaultViewModelProviderFactory
            1 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
