package app.home2

import app.details2.ResultCallback
import app.repository.HomeRepository
import app.util.AppUtils

suspend fun articleListVersionComparer(
    viewModel: HomeViewModel,
    articleId: String,
    callback: ResultCallback
) {
    val storedVersion = viewModel.repository.articleCacheDao.getArticleVersion(articleId)
    // Compares the stored version with the latest one, which is null without change-detector data.
    // The callback (ResultCallback kind 4) fetches on true and reads the cached list on false.
    val isArticleListVersionChanged = HomeRepository.isVersionChanged(storedVersion, AppUtils.getChangeDetectorData()?.articleListDetectorVersion)

    callback.invoke(isArticleListVersionChanged)
}
