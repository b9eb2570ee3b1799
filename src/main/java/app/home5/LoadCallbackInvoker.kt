/*
 * Calls the plain function callback with the stored result when invoked.
 */
package app.home5

class LoadCallbackInvoker(
    private val callback: (Any?) -> Unit,
    private val result: Any?
) {
    operator fun invoke() {
        callback.invoke(result)
    }
}
