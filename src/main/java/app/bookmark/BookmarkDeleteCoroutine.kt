/*
 * Reports a bookmark removal to analytics, then asks BookMarkFromServerActivity to send the
 * encrypted request for one article and list position. run builds the event parameters from the
 * article and stamps the current time and date. It then serializes an EncryptionData with
 * visibility "3" through Gson, AES-encrypts that JSON and passes it to loadBookmarksFromServer
 * with a final false flag.
 */
package app.bookmark

import com.google.gson.Gson
import app.util.AnalyticsEvents
import app.util.AppUtils
import com.bradano.home.activities.BookMarkFromServerActivity
import com.bradano.models.home.Articles
import com.bradano.models.utils.EncryptionData

class BookmarkDeleteCoroutine(
    private val article: Articles,
    private val activity: BookMarkFromServerActivity,
    private val position: Int
) {

    fun run() {
        val article = article
        val category = article.category_name.toString()
        val title = article.article_title.toString()
        val articleType = article.content_type.toString()

        // Codes other than the five listed map to an empty type; for example "4", or a null code
        // rendered as "null", gives "".
        val articleContentType = when (articleType) {
            "0" -> "Article"
            "1" -> "Photo"
            "2" -> "Video"
            "6" -> "Live"
            "3" -> "Podcast"
            else -> ""
        }

        val params = HashMap<String, Any?>()
        params["content_category"] = category
        params["content_title"] = title
        params["content_type"] = articleContentType
        params["show_name"] = category

        // A null authors list and an empty one both record "NA"; otherwise only the first author's
        // name is sent.
        article.authors?.let { authors ->
            if (authors.isNotEmpty()) {
                params["content_author"] = authors[0].author_name
            } else {
                params["content_author"] = "NA"
            }
        } ?: run {
            params["content_author"] = "NA"
        }

        params["bookmark_time"] = AppUtils.getCurrentTime()
        params["bookmark_date"] = AppUtils.getCurrentDate()

        AnalyticsEvents.trackScreenEvent(activity, "delete_bookmark", params)

        val gson = EncryptionData(
            article_id = article.article_id, visibility = "3"
        )
        val request = Gson().toJson(gson)!!
        val msg = app.crypto.AppUtils.encryptAes(request)
        val articleId = article.article_id.toString()

        activity.loadBookmarksFromServer(msg, position, articleId, false)
    }
}
