package continuationimpl

import kotlin.coroutines.Continuation

/** A suspending block that builds its own continuation for a receiver and a completion. */
interface CreatableContinuation {
    fun create(receiver: Any?, completion: Continuation<*>): Continuation<*>
}
