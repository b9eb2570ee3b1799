package app.details2

import android.app.Application
import androidx.lifecycle.J_2
import app.base.BaseViewModel
import app.error.ErrorHandler

/**
 * fragmentSubscriptionFetch writes LoadingItem and ErrorItem into state.
 */
class SubscriptionStateViewModel(application: Application) : BaseViewModel(application) {

    val eventHandler = ErrorHandler(this)
    val state = J_2<Any>(0)

    override fun onCleared() {

    }

}
