package citizen

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.CoroutineRunner
import app.util.UiEvent
import com.bradano.citizen_connect.activities.CitizenDetailsActivity
import kotlinx.coroutines.launch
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

    /**
     * Loads the member details of a constituency for CitizenDetailsActivity.
     */
    fun getDetails(activity: CitizenDetailsActivity, memberId: String) {
        viewModelScope.launch(launchContext()) {
            CitizenDetailsLoader(activity, this@CitizenViewModel, memberId).run()
        }
    }

    fun showMessage(message: String) {
        viewModelScope.launch { ShowMessageCoroutine(this@CitizenViewModel, message).run() }
    }

    fun showError() {
        viewModelScope.launch { ShowErrorCoroutine(this@CitizenViewModel).run() }
    }

    fun showNoArticle() {
        viewModelScope.launch { ShowNoArticleCoroutine(this@CitizenViewModel).run() }
    }
}
