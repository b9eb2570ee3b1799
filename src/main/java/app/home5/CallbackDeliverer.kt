/*
 * Passes one stored result, unchanged, to a ContentLoadCallback when invoked.
 */
package app.home5

class CallbackDeliverer(
    private val callback: ContentLoadCallback,
    private val result: Any?
) {
    operator fun invoke() {
        callback.invoke(result)
    }
}
