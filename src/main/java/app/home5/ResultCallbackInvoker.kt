/*
 * Passes one stored result, unchanged, to a DataLoadCallback when invoked.
 */
package app.home5

class ResultCallbackInvoker(
    private val callback: DataLoadCallback,
    private val result: Any?
) {
    operator fun invoke() {
        callback.invoke(result)
    }
}
