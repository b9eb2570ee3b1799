/*
 * Deferred action for BookMarkActivity picked by kind: 0 returns the language DAO from the Room
 * database, while any other kind logs a delete_all_bookmark event and deletes every bookmark on
 * the IO dispatcher.
 */
package app.bookmark

import androidx.lifecycle.lifecycleScope
import app.util.AnalyticsEvents
import com.bradano.home.activities.BookMarkActivity
import com.bradano.room.LocalRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookMarkActivityAction(
    private val activity: BookMarkActivity,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> LocalRoomDatabase.getDatabase(activity).getLanguageDao()
        else -> {
            val screenMap = HashMap<String, String>()
            screenMap["Screen_name"] = "BookmarkActivity"
            AnalyticsEvents.trackScreenEvent(activity, "delete_all_bookmark", screenMap)
            activity.lifecycleScope.launch(Dispatchers.IO) {
                deleteAllBookmarksCoroutine(activity)
            }
            // Returns Unit at once, while the deletion goes on in the lifecycle scope and stops if
            // that scope is cancelled.
            Unit
        }
    }
}
