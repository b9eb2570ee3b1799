/*
 * Supplies, by kind, the fragment's activity view model store for 0, its default creation extras
 * for 1 or, for any other kind, its default provider factory.
 */
package app.details

import kotlin.jvm.internal.Lambda

class ViewModelOwnerLambda constructor(
    private val fragment: VideoDetailsFragment,
    private val kind: Int
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (this.kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
