package citizen

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.CoroutineRunner
import app.util.UiEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class CitizenViewModel(application: Application) : CoroutineRunner(application) {
    // Events
    val events = Channel<UiEvent>(Channel.UNLIMITED)
    /**
     * An unlimited buffer means send never waits for a collector, and each event reaches only one
     * collector of eventFlow.
     */
    val eventFlow = events.receiveAsFlow()

    // States
    val loadingState = MutableLiveData<Int>(0)
    val submitState = MutableLiveData<Int>(0)

    /**
     * The body is empty, so the superclass onCleared is never called from here.
     */
    override fun onCleared() {}
}
