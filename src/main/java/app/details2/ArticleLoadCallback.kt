package app.details2

import android.view.View
import app.network.ApiClientFactory
import app.network.ResponseChecker
import com.bradano.details.activities.DetailsActivity
import com.bradano.models.home.DataHome
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Loads one article's details sections (get_articles with the request map) for DetailsActivity.
 * A good answer goes to viewModel.articleList, which DetailsDataObserver turns into a screen, and
 * is then saved through refreshArticle. A failed request, a false status or unreadable data shows
 * the activity's "no_such_article_found" text.
 */
class ArticleLoadCallback(
    private val viewModel: ArticleViewModel,
    private val articleId: String,
    private val redirect: Boolean,
    private val activity: DetailsActivity,
    private val params: Map<String, String>
) {
    suspend fun load() {
        try {
            val service = ApiClientFactory.create2(activity, "https://app.newsportal.example/")
            val response = service.fetchArticles(HashMap(params))
            ResponseChecker.check(response) { ok, _, body ->
                val sections = if (ok && body != null) parse(body) else null
                if (sections != null && sections.isNotEmpty()) {
                    viewModel.articleList.postValue(sections)
                    activity.runOnUiThread { viewModel.refreshArticle(articleId) }
                } else {
                    showNotFound()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showNotFound()
        }
    }

    private fun parse(body: String): List<DataHome>? {
        // The envelope is AES-encrypted; a body that does not decrypt is read as plain JSON.
        val json = ResponseChecker.envelope(body)
        if (!json.optBoolean("status")) return null
        val data = json.optJSONArray("data") ?: return null
        return Gson().fromJson(data.toString(), Array<DataHome>::class.java).toList()
    }

    private fun showNotFound() {
        activity.runOnUiThread {
            activity.binding.loadingBar.visibility = View.GONE
            activity.binding.shimmerBinding.titleView.visibility = View.VISIBLE
        }
    }
}
