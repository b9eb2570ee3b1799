/*
 * Returns a view-model piece of DeepLinkActivity by kind: 0 the default provider factory, 1 the
 * view model store, anything else the default creation extras.
 */
package app.login.handlers

import com.bradano.login.activities.DeepLinkActivity

internal class DeepLinkViewModelSupplier(
    private val activity: DeepLinkActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
