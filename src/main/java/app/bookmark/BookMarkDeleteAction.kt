/*
 * Removes one bookmark from BookMarkActivity. On the IO dispatcher it builds an analytics map from
 * the article's first data entry and logs a delete_bookmark event. It then asks the activity's
 * view model to update the bookmark state to false for the article's ID.
 */
package app.bookmark

import androidx.lifecycle.lifecycleScope
import app.article.db.LocalArticle
import app.util.AnalyticsEvents
import app.util.AppUtils
import com.bradano.home.activities.BookMarkActivity
import com.bradano.models.home.DataHome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookMarkDeleteAction(
    private val activity: BookMarkActivity,
    private val article: LocalArticle,
) : Function0<Unit> {
    override fun invoke() {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val dataHome = HashMap<String, String>()
            // Every field is read from data[0] cast to DataHome, so the list must hold at least
            // one DataHome entry first.
            dataHome["content_category"] = (article.data[0] as DataHome).details.category_name
            dataHome["content_title"] = (article.data[0] as DataHome).details.article_title
            // Content type codes map to labels, for example "2" gives Video and "6" gives Live;
            // any unknown code gives an empty string.
            dataHome["content_type"] = when ((article.data[0] as DataHome).details.content_type) {
                "0" -> "Article"
                "1" -> "Photo"
                "2" -> "Video"
                "6" -> "Live"
                "3" -> "Podcast"
                else -> ""
            }
            dataHome["show_name"] = (article.data[0] as DataHome).details.category_name

            // Only the first author's name is recorded; with no authors the value is "NA".
            if ((article.data[0] as DataHome).details.authors.isNotEmpty()) {
                dataHome["content_author"] = (article.data[0] as DataHome).details.authors[0].author_name
            } else {
                dataHome["content_author"] = "NA"
            }
            dataHome["bookmark_time"] = AppUtils.getCurrentTime()
            dataHome["bookmark_date"] = AppUtils.getCurrentDate()
            AnalyticsEvents.trackScreenEvent(activity, "delete_bookmark", dataHome)
            activity.viewModel.value.updateBookmark(article.articleID, false)
        }
    }
}
