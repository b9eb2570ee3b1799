/*
 * Calls manageBookmark with the encrypted key, then hands the Retrofit result to
 * ResponseChecker.check together with a BookmarkDeleteCallback that carries the activity, delete
 * flag, position and article id.
 */
package app.bookmark

import app.network.ApiService
import app.network.ResponseChecker
import com.bradano.home.activities.BookMarkFromServerActivity

class BookmarkRequestCoroutine(
    private val repository: ApiService,
    private val key: String,
    private val activity: BookMarkFromServerActivity,
    private val isDelete: Boolean,
    private val position: Int,
    private val articleId: String
) {
    suspend fun run() {

        val result = repository.manageBookmark(key)

        ResponseChecker.check(result, BookmarkDeleteCallback(activity, result, isDelete, position, articleId))
    }
}
