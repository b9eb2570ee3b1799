/*
 * Callback for NotificationListActivity whose argument depends on kind. Kind 0 takes it as a
 * category name to filter by. Other kinds take it as a list of notifications and put a new
 * MixedItemAdapter on the recycler when the list is not empty.
 */
package app.bookmark

import android.view.View
import app.adapters.MixedItemAdapter
import com.bradano.models.utils.NotificationData
import com.bradano.home.activities.NotificationListActivity

class NotificationListCallback(
    private val activity: NotificationListActivity,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> { val category = p1 as String; activity.filterByCategory(category) }
            1 -> {
                val notifications = p1 as List<NotificationData>
                if (notifications.isNotEmpty()) {
                    activity.notificationRecycler.visibility = View.VISIBLE
                    activity.notificationRecycler.adapter = MixedItemAdapter(notifications, activity, activity.notificationCallback)
                } else {
                    // Only kind 1 handles an empty list, hiding the recycler and showing the empty
                    // layout; other kinds leave the views as they are.
                    activity.notificationRecycler.visibility = View.GONE
                    activity.relativeLayoutEmpty.visibility = View.VISIBLE
                }
            }
            else -> {
                val notifications = p1 as List<NotificationData>
                if (notifications.isNotEmpty()) {
                    activity.notificationRecycler.visibility = View.VISIBLE
                    activity.notificationRecycler.adapter = MixedItemAdapter(notifications, activity, activity.notificationCallback)
                }
            }
        }
    }
}
