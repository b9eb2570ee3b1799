/*
 * Supplies one input for a view model lookup on demand. It resolves the lazy owner only when
 * invoked, and lambdaType decides which input is returned.
 */
package app.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelLambda(
    private val storeProducer: Lazy<ViewModelStoreOwner>,
    private val lambdaType: Int
) : Function0<Any> {

    override fun invoke(): Any {
        // Even types supply the owner's store, the others its creation extras
        return when (lambdaType) {
            0, 2, 4 -> storeProducer.value.viewModelStore
            else -> {
                val viewModelStoreOwner = storeProducer.value
                if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                    viewModelStoreOwner.defaultViewModelCreationExtras
                } else {
                    // An owner without a default factory gets CreationExtras.Empty instead of
                    // failing. For example, type 1 with such an owner returns Empty.
                    CreationExtras.Empty
                }
            }
        }
    }
}
