package app.details2

import Kb.F
import Kb.O_2
import androidx.lifecycle.J_2
import androidx.lifecycle.Z_2
import app.article.db.LocalArticle
import app.base.CoroutineRunner
import app.repository.HomeRepository
import app.util.AppUtils
import android.app.Application
import android.content.Context

class ArticleViewModel(application: Application) : CoroutineRunner(application) {

    val events = HomeRepository(appContext)

    init {
        F.v(Z_2.g(this), O_2.b, 0, ChangeDetectorSyncJob(this, null), 2)
    }

    val articleList = J_2(emptyList<Any>())

    override fun onSetup() {}

    fun loadArticle(articleid: String) {
        F.v(Z_2.g(this), O_2.b, 0, DeleteArticleCoroutine(this, articleid, null), 2)
    }

    fun shareArticle(context: Context, encryptionStr: Map<*, *>, articleid: String) {
        F.v(Z_2.g(this), launchContext(), 0, ShareArticleCoroutine(context, this, encryptionStr, articleid, null), 2)
    }

    fun refreshArticle(articleID: String) {
        val type = (articleList.d() as List<*>?) ?: return
        val changeDetectorData = AppUtils.getChangeDetectorData()
        val localArticle = LocalArticle(
            type,
            false,
            articleID,
            changeDetectorData?.articleDetailsChangeDetectorVersion ?: ""
        )
        F.v(Z_2.g(this), O_2.b, 0, SaveArticleCoroutine(this, localArticle, null), 2)
    }
}
