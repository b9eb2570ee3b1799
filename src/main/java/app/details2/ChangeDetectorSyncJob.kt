package app.details2

import app.util.AppUtils
import com.bradano.room.LocalRoomDatabase
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Run once when an [ArticleViewModel] is made (on IO): brings the stored article copies in line
 * with the change detector. Copies that are not bookmarked and were saved under another
 * article-details version are deleted; bookmarked ones stay. Without change detector data nothing
 * is deleted. [continuation] is the launch form's trailing argument and is not used.
 */
class ChangeDetectorSyncJob(
    private val viewModel: ArticleViewModel,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val version = AppUtils.getChangeDetectorData()?.articleDetailsChangeDetectorVersion ?: return
        val database = LocalRoomDatabase.getDatabase(viewModel.context).getLanguageDao().database
        database.runInTransaction {
            val statement = database.compileStatement(
                "DELETE FROM LocalArticle WHERE isBookMarked = 0 AND apiVersion != ?"
            )
            statement.use {
                statement.bindString(1, version)
                statement.executeUpdateDelete()
            }
        }
    }
}
