package app.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import app.error.ErrorHandler
import app.util.UiEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.coroutines.CoroutineContext

/**
 * Base of the app's view models. A load reports what the screen should show by sending a
 * [UiEvent] to [uiState], which the screen collects; a failure inside [dispatcher] reaches
 * [exceptionHandler], which sends an ErrorResult the same way.
 */
abstract class CoroutineRunner(application: Application) : AndroidViewModel(application) {
    val context: Context = application.applicationContext
    val appContext: Context get() = context

    private val uiEvents = Channel<UiEvent>(Channel.BUFFERED)
    val uiState: Flow<UiEvent> = uiEvents.receiveAsFlow()

    val exceptionHandler = ErrorHandler(this)

    fun dispatcher(): CoroutineContext = Dispatchers.IO + exceptionHandler

    fun launchContext(): CoroutineContext = dispatcher()

    fun send(event: UiEvent) {
        uiEvents.trySend(event)
    }

    fun emit(event: UiEvent) = send(event)

    open fun onSetup() {}

    open fun initialize() {}
}
