package subscription.payment

import app.util.EmptyOptionalValue
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The exception handler of SubscriptionViewModel's requests: a failure posts EmptyOptionalValue to
 * initResult (kind 0) or completeResult (kind 1), as the routines do for their own failures.
 */
class SubscriptionObserver(private val viewModel: SubscriptionViewModel, private val kind: Int) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val result = if (kind == 0) viewModel.initResult else viewModel.completeResult
        result.postValue(EmptyOptionalValue())
    }
}
