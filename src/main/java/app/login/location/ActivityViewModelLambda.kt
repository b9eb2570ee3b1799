/*
 * Returns the hosting activity's view model store for type 0, its default creation extras for 1,
 * and its default factory for any other value.
 */
package app.login.location

class ActivityViewModelLambda(private val fragment: ChooseStateFragment, private val type: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when(type) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
