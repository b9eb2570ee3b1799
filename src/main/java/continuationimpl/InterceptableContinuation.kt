package continuationimpl

import kotlin.coroutines.Continuation

/** A continuation that can be wrapped by its context's interceptor (dispatcher). */
interface InterceptableContinuation {
    fun intercepted(): Continuation<*>
}
