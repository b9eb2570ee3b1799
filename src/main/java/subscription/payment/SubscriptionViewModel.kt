/*
 * Starts the init and complete subscription requests for the payment screen in viewModelScope and
 * exposes their outcomes through two LiveData fields, which the routines and
 * SubscriptionResponseHandler post to.
 */
package subscription.payment

import app.base.CoroutineRunner
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coroutines2.CoroutineBuilders
import com.bradano.subscription.activities.PaymentDetailsActivity

class SubscriptionViewModel(application: Application) : CoroutineRunner(application) {

    @JvmField
    val initResult = MutableLiveData<Any>()

    @JvmField
    val completeResult = MutableLiveData<Any>()

    /**
     * The kind 0 and kind 1 observers are added to the launch context of init and complete,
     * respectively.
     */
    @JvmField
    val initObserver = SubscriptionObserver(this, 0)

    @JvmField
    val completeObserver = SubscriptionObserver(this, 1)

    /**
     * Nothing is released when the view model is cleared.
     */
    override fun onCleared() = Unit

    /** Starts the subscription (init_subscription) for the encrypted plan request. */
    fun init(activity: PaymentDetailsActivity, token: String) {
        // The routine runs with the launched coroutine's scope as its receiver.
        CoroutineBuilders.launch(viewModelScope, launchContext() + initObserver) {
            InitSubscriptionRoutine(activity, this@SubscriptionViewModel, token, null).invoke(this)
        }
    }

    /** Completes the subscription (complete_subscription) with the encrypted purchase. */
    fun complete(activity: PaymentDetailsActivity, token: String) {
        CoroutineBuilders.launch(viewModelScope, launchContext() + completeObserver) {
            CompleteSubscriptionRoutine(activity, this@SubscriptionViewModel, token, null).invoke(this)
        }
    }
}
