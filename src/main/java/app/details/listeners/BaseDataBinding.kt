package app.details.listeners

/**
 * A binding over a [BindingState] (AppHelpers.resolveEmptyOrSelf); [getEmpty] is the one shared
 * binding that holds nothing.
 */
open class BaseDataBinding(@JvmField val state: BindingState) {
    companion object {
        private val EMPTY = BaseDataBinding(BindingState(emptyList<Any?>()))

        @JvmStatic
        fun getEmpty(): BaseDataBinding = EMPTY
    }
}
