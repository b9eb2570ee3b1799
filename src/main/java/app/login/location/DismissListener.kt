package app.login.location

/**
 * The item callback of ChooseStateFragment's list: state rows toggle themselves, nothing to do.
 */
class DismissListener(private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(index: Any?, item: Any?) {
    }
}
