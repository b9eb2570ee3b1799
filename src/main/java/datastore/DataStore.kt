package datastore

import flows.DataFlow
import kotlin.coroutines.Continuation

/** A store of one value: its flow, and transactional updates (suspend form, continuation last). */
interface DataStore {
    fun getData(): DataFlow

    fun executeWithContinuation(
        transform: Function2<Any?, Continuation<Any?>, Any?>,
        continuation: Continuation<Any?>
    ): Any?
}
