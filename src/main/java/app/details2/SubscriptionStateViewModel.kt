/*
 * Keeps one state LiveData that fragmentSubscriptionFetch fills, and starts that fetch from
 * loadData. The launch context combines Dispatchers.IO with eventHandler, and onCleared adds
 * nothing to the base cleanup.
 */
package app.details2

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.base.CoroutineRunner
import app.error.ErrorHandler

class SubscriptionStateViewModel(application: Application) : CoroutineRunner(application) {

    val eventHandler = ErrorHandler(this)
    val state = MutableLiveData<Any>()

    override fun onCleared() {

    }


    /** Loads the author's page (AuthorDetailsFragment) into state; a failure posts EmptyOptionalValue. */
    fun loadData(activity: FragmentActivity, params: HashMap<String, String>) {
        // The request runs off the main thread and is cancelled with viewModelScope when the view
        // model is cleared.
        viewModelScope.launch(Dispatchers.IO + eventHandler) {
            fragmentSubscriptionFetch(activity, this@SubscriptionStateViewModel, params)
        }
    }
}
