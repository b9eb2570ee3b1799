/*
 * Supplies, from the fragment's host activity, its ViewModelStore for kind 0, default creation
 * extras for kind 1, or default factory otherwise.
 */
package app.home

import kotlin.jvm.functions.Function0

class MediaActivityProvider(private val fragment: PodcastDetailsFragment,private val kind: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        return when(kind){
            0-> fragment.requireActivity().viewModelStore
            1-> fragment.requireActivity().defaultViewModelCreationExtras
            else-> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }

}
