/*
 * Wraps a Kotlin function as a LiveData Observer that forwards each value to it unchanged; every
 * callbackType branch behaves the same.
 */
package app.citizen.connect

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverAdapter(
    private val callbackType: Int,
    private val callback: (Any?) -> Unit
) : Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): (Any?) -> Unit = callback

    override fun onChanged(value: Any?) {
        when (callbackType) {
            0  -> callback.invoke(value)
            1  -> callback.invoke(value)
            else -> callback.invoke(value)
        }
    }

    /**
     * Two wrappers are equal when both are Observer and FunctionAdapter and hold equal delegate
     * functions, so separate wrappers of one function count as the same observer.
     */
    override fun equals(other: Any?): Boolean = when (callbackType) {
        0  -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        1  -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
        else -> other is Observer<*> && other is FunctionAdapter && callback == other.getFunctionDelegate()
    }

    /**
     * The hash comes from the callback alone, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = when (callbackType) {
        0 -> callback.hashCode()
        1 -> callback.hashCode()
        else -> callback.hashCode()
    }

}
