package app.details.listeners

/** The items behind a [BaseDataBinding]; [count] is known once [prepare] has run. */
class BindingState(private val items: List<*>) {
    var count = 0
        private set

    fun prepare() {
        count = items.size
    }
}
