/*
 * Serializes an article list to JSON with Gson and stores it as the cached row for one article id,
 * tagged with the current article-list detector version.
 */
package app.home2

import app.database.CacheResponseArticleListEntity
import app.util.AppUtils
import com.google.gson.Gson

suspend fun cacheArticleListSaver(
    viewModel: HomeViewModel,
    articleId: String,
    articleList: List<*>
) {

    val articleListDetectorVersion = AppUtils.getChangeDetectorData()?.articleListDetectorVersion.orEmpty()

    val serializer = Gson()
    val jsonArticleList = serializer.toJson(articleList)

    val cacheResponseArticleListEntity = CacheResponseArticleListEntity(
        articleId,
        articleListDetectorVersion,
        jsonArticleList
    )

    // Drop the previous cache row for this menu before storing the new one
    viewModel.repository.articleCacheDao.deleteCachedArticleList(articleId)
    // This runs after the delete, so the new JSON and version take the place of whatever was
    // cached for this id.
    viewModel.repository.articleCacheDao.insertOrUpdateCachedArticleList(cacheResponseArticleListEntity)

}
