package citizen

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.CoroutineRunner
import app.util.AppUtils
import app.util.UiEvent
import com.bradano.citizen_connect.models.CitizenFormFeedback
import com.bradano.citizen_connect.models.MemberDetailsData
import com.bradano.citizen_connect.activities.CitizenDetailsActivity
import com.bradano.citizen_connect.activities.CitizenFeedbackActivity
import app.citizen.connect.loadFeedbackState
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
    // Member details loaded for CitizenDetailsActivity
    val loadingState = MutableLiveData<MemberDetailsData>()
    // The submit result: SubmitFeedbacksResponse from the API, or a SubmitState
    val submitState = MutableLiveData<Any>()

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

    /** Sends the feedback form of CitizenFeedbackActivity (an empty id adds, else updates). */
    fun addFeedback(activity: android.app.Activity, memberId: String, rating: String, positive: String, negative: String, id: String) {
        submitFeedback(CitizenFormFeedback(id, positive, negative, memberId, rating, AppUtils.getLanguageId2()))
    }

    /** Sends a feedback form (FeedbackClickListener, addFeedback). */
    fun submitFeedback(feedback: CitizenFormFeedback) {
        viewModelScope.launch(launchContext()) { SubmitFeedbackCoroutine(this@CitizenViewModel, feedback).run() }
    }

    /** The feedback screen's events (loading dialog, messages) go to its collector. */
    fun initialize(activity: CitizenFeedbackActivity) = activity.loadFeedbackState()

    fun showMessage(message: String?) {
        viewModelScope.launch { ShowMessageCoroutine(this@CitizenViewModel, message).run() }
    }

    fun showError() {
        viewModelScope.launch { ShowErrorCoroutine(this@CitizenViewModel).run() }
    }

    fun showNoArticle() {
        viewModelScope.launch { ShowNoArticleCoroutine(this@CitizenViewModel).run() }
    }
}
