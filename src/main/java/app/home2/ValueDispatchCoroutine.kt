/*
 * Invokes the callback with the holder's element, read at the moment of the call.
 */
package app.home2

import kotlin.jvm.internal.Ref

suspend internal fun dispatchValue(
    callback: Function1<Any?, Unit?>,
    holder: Ref.ObjectRef<Any?>,
) {
    callback(holder.element)
}
