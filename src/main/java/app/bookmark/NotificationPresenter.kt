package app.bookmark

import androidx.lifecycle.Observer
import com.bradano.home.activities.NotificationListActivity

/**
 * Shows each list of stored notifications on NotificationListActivity (as NotificationListCallback
 * kind 1 does), and is the click target MixedItemAdapter's notification rows hand their activity to.
 */
class NotificationPresenter(val activity: NotificationListActivity) : Observer<List<Any?>> {
    override fun onChanged(value: List<Any?>) {
        NotificationListCallback(activity, 1).invoke(value)
    }
}
