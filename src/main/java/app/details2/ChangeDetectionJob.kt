package app.details2

import com.bradano.details.activities.DetailsActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The article load DetailsActivity launches on the background dispatcher. The stored copy of an
 * article can only be written (ArticleDao has no read query for it), so the details are always
 * loaded through [callback]; refreshArticle then stores them with the change detector's version.
 * [continuation] is the launch form's trailing argument and is not used.
 */
class ChangeDetectionJob(
    private val viewModel: ArticleViewModel,
    private val activity: DetailsActivity,
    private val callback: ArticleLoadCallback,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.load()
    }
}
