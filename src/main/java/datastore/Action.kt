package datastore

import flows.DataFlow
import kotlin.coroutines.Continuation

/** The store an updating delegate forwards to. */
interface Action {
    val data: DataFlow

    fun executeWithContinuation(
        transform: Function2<Any?, Continuation<Any?>, Any?>,
        continuation: Continuation<Any?>
    ): Any?
}
