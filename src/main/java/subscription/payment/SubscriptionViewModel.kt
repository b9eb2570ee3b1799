package subscription.payment

import Na.CoroutineRunner
import android.app.Application
import androidx.lifecycle.J_2

class SubscriptionViewModel(application: Application) : CoroutineRunner(application) {

    @JvmField
    val initResult = J_2(0)

    @JvmField
    val completeResult = J_2(0)

    @JvmField
    val initObserver = SubscriptionObserver(this, 0)

    @JvmField
    val completeObserver = SubscriptionObserver(this, 1)

    override fun onCleared() = Unit
}
