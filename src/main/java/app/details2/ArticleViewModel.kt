package app.details2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.coroutines2.CoroutineBuilders
import kotlinx.coroutines.Dispatchers
import app.article.db.LocalArticle
import app.base.CoroutineRunner
import app.repository.HomeRepository
import app.util.AppUtils
import android.app.Application
import android.content.Context

class ArticleViewModel(application: Application) : CoroutineRunner(application) {

    val events = HomeRepository(appContext)

    init {
        CoroutineBuilders.launch(viewModelScope, Dispatchers.IO, 0, ChangeDetectorSyncJob(this, null), 2)
    }

    val articleList = MutableLiveData(emptyList<Any>())

    override fun onSetup() {}

    fun loadArticle(articleid: String) {
        CoroutineBuilders.launch(viewModelScope, Dispatchers.IO, 0, DeleteArticleCoroutine(this, articleid, null), 2)
    }

    fun shareArticle(context: Context, encryptionStr: Map<*, *>, articleid: String) {
        CoroutineBuilders.launch(viewModelScope, launchContext(), 0, ShareArticleCoroutine(context, this, encryptionStr, articleid, null), 2)
    }

    fun refreshArticle(articleID: String) {
        val type = (articleList.value as List<*>?) ?: return
        val changeDetectorData = AppUtils.getChangeDetectorData()
        val localArticle = LocalArticle(
            type,
            false,
            articleID,
            changeDetectorData?.articleDetailsChangeDetectorVersion ?: ""
        )
        CoroutineBuilders.launch(viewModelScope, Dispatchers.IO, 0, SaveArticleCoroutine(this, localArticle, null), 2)
    }
}
