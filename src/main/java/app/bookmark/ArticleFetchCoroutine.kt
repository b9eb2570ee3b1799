/*
 * Fetches an article for the query, then passes the response to ResponseChecker.check with a
 * ResponseHandler built from this activity and code 2.
 */
package app.bookmark

import app.error.ResponseHandler
import app.network.ApiService
import app.network.ResponseChecker
import com.bradano.home.activities.MainActivity

suspend fun MainActivity.articleFetchCoroutine(repository: ApiService, query: String) {
    val response = repository.fetchArticle(query)
    val handler = ResponseHandler(response, this, 2)
    ResponseChecker.check(response, handler)
}
