package app.details2

import android.content.Context
import app.network.ApiClientFactory
import app.network.ResponseChecker
import app.util.AppUtils
import com.bradano.models.home.DataHome
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * ArticleViewModel.shareArticle's block: loads the article (get_articles with the request map) and
 * opens the share sheet with its title, premium flag and share link. A failed load shares nothing.
 * [continuation] is the launch form's trailing argument and is not used.
 */
class ShareArticleCoroutine(
    private val context: Context,
    private val viewModel: ArticleViewModel,
    private val params: Map<*, *>,
    private val articleId: String,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val request = HashMap<String, String>()
        params.forEach { (k, v) -> request[k.toString()] = v.toString() }
        val response = ApiClientFactory.create2(context, "https://app.newsportal.example/").fetchArticles(request)
        var details: com.bradano.models.home.Details? = null
        ResponseChecker.check(response) { ok, _, body ->
            if (ok && body != null) {
                // The envelope is AES-encrypted; a body that does not decrypt is read as plain JSON.
                val json = ResponseChecker.envelope(body)
                val data = json.optJSONArray("data")
                if (json.optBoolean("status") && data != null) {
                    details = Gson().fromJson(data.toString(), Array<DataHome>::class.java).firstOrNull()?.details
                }
            }
        }
        val article = details ?: return
        withContext(Dispatchers.Main) {
            AppUtils.shareArticle(context, AppUtils.stripHtml(article.article_title), articleId, "${article.premium_content}", article.article_share_link)
        }
    }
}
