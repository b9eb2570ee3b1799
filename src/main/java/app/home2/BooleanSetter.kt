/*
 * Adapts a Ref.BooleanRef into a (Boolean) -> Unit callback, so a callee can write a result that
 * the caller reads afterwards.
 */
package app.home2

import kotlin.jvm.internal.Ref

class BooleanSetter(
    private val flag: Ref.BooleanRef,
    private val kind: Int,
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        // Every kind stores the value identically.
        when (kind) {
            0 -> flag.element = value
            else -> flag.element = value
        }
    }
}
