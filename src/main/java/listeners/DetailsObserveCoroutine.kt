package listeners

import androidx.lifecycle.asFlow
import app.details.listeners.DetailsDataObserver
import com.bradano.details.activities.DetailsActivity
import com.bradano.room.LocalRoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * DetailsActivity's second collector (beside loadDetails): the ids of the bookmarked stored
 * articles, each time they change, go to [DetailsDataObserver]'s id-list branch, which keeps them
 * in the activity's list and refreshes the bookmark icon. [continuation] is the launch form's
 * trailing argument and is not used.
 */
class DetailsObserveCoroutine(
    private val activity: DetailsActivity,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val observer = DetailsDataObserver(activity, 1)
        LocalRoomDatabase.getDatabase(activity).getLanguageDao().getBookmarkedArticles().asFlow()
            .collect { rows -> observer.onChanged(rows.map { it.articleID }) }
    }
}
