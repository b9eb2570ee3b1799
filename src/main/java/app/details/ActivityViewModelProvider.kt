/*
 * Returns the fragment's host activity view-model store for mode 0, creation extras for mode 1,
 * otherwise its default factory.
 */
package app.details

class ActivityViewModelProvider(val fragment: DetailsFragment, val mode: Int) : Function0<Any> {
    override fun invoke(): Any = when (mode) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
