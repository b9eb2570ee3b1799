package blocks

import kotlin.coroutines.Continuation

/** A suspending block taking one receiver: invoke runs it until it completes or suspends. */
interface SuspendBlock {
    fun invoke(receiver: Any?, completion: Continuation<Any?>): Any?
}
