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
    val isArticleListVersionSame = HomeRepository.isSameVersion(storedVersion, AppUtils.getChangeDetectorData()?.articleListDetectorVersion)

    callback.invoke(isArticleListVersionSame)
}
