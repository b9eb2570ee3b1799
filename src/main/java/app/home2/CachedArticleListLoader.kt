/*
 * Reads the cached article list for one id on the caller's dispatcher, then hands it to onResult
 * on the main thread.
 */
package app.home2

import app.error.ResultHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun cachedArticleListLoader(
    viewModel: HomeViewModel,
    articleId: String,
    onResult: ResultHandler
) {
    val cachedData = viewModel.repository.articleCacheDao.getCachedArticleList(articleId)

    withContext(Dispatchers.Main) {
        onResult(cachedData)
    }

}
