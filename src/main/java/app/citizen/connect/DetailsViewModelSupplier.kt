/*
 * Supplies one of three view-model plumbing objects of CitizenDetailsActivity through a
 * no-argument function: 0 returns the default factory, 1 the ViewModelStore, and any other value
 * the default creation extras.
 */
package app.citizen.connect

import com.bradano.citizen_connect.activities.CitizenDetailsActivity
import kotlin.jvm.internal.Lambda

internal class DetailsViewModelSupplier(
    private val activity: CitizenDetailsActivity,
    private val callbackType: Int
) : Lambda<Any>(0),
    Function0<Any> {
    public override fun invoke(): Any = when (callbackType) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
