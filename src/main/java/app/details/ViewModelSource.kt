package app.details

import kotlin.jvm.internal.Lambda

// Supplies the activity's view model store, creation extras or factory, chosen by kind.
class ViewModelSource(val fragment: ArticleDetailsFragment, val kind: Int) : Lambda<Any>(0), kotlin.jvm.functions.Function0<Any> {
    /**
     * Kind 0 gives the store, 1 the creation extras, and any other value the factory.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }

}
