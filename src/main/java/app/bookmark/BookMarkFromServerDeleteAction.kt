package app.bookmark

import androidx.lifecycle.lifecycleScope
import com.bradano.home.activities.BookMarkFromServerActivity
import com.bradano.models.home.Articles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookMarkFromServerDeleteAction(
    private val activity: BookMarkFromServerActivity,
    private val article: Articles,
    private val position: Int,
) : Function0<Unit> {
    override fun invoke() {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // Runs on the main thread (the request shows a progress dialog) in the activity's
            // lifecycle scope, so it stops when that scope is cancelled.
            BookmarkDeleteCoroutine(article, activity, position).run()
        }
    }
}
