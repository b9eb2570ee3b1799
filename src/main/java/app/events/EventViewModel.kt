package app.events

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Holds the navigation the screen observes (StateUiHandler kind 7 sets it from each ViewEvent). */
class EventViewModel : ViewModel() {
    val events = MutableLiveData<Any?>()
}
