package app.details2

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.base.CoroutineRunner
import app.error.ErrorHandler

/**
 * fragmentSubscriptionFetch writes LoadingItem and ErrorItem into state.
 */
class SubscriptionStateViewModel(application: Application) : CoroutineRunner(application) {

    val eventHandler = ErrorHandler(this)
    val state = MutableLiveData<Any>(0)

    override fun onCleared() {

    }

}
