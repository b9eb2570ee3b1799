package viewmodel

import app.home.HomeStateHandler
import app.home2.HomeViewModel
import app.home2.apiClientInitializer
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The retry HomeStateHandler launches after a RetryableError: fetches the master data again
 * (apiClientInitializer, ApiResponseHandler type 7), which saves it, updates the selected language
 * and reports true to [callback] (a type-1 HomeStateHandler, which then reloads the main screen).
 * [continuation] is the launch form's trailing argument and is not used.
 */
class TopHeaderHandler(
    private val viewModel: HomeViewModel,
    private val callback: HomeStateHandler,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        apiClientInitializer(viewModel, callback)
    }
}
