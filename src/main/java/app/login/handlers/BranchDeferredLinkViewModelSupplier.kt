/*
 * Returns one of the activity's view-model pieces chosen by kind: 0 gives the default provider
 * factory, 1 the view model store, any other value the default creation extras.
 */
package app.login.handlers

import com.bradano.login.activities.BranchDeferredLinkActivity

internal class BranchDeferredLinkViewModelSupplier(
    private val activity: BranchDeferredLinkActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
