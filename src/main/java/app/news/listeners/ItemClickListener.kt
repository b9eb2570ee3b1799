/*
 * Routes a click on a list row to a handler chosen by the kind code, which decides what type
 * target and item are cast to. Kinds 1 and 2 call the home articles adapter's click handler. Kinds
 * 4, 5, 7 and 8, and any other code, call the article adapter's optional listener, while 6
 * forwards only a header icon type. Kind 3 handles a notification row here: it logs an analytics
 * event, then opens the article in the activity held by the adapter's presenter.
 */
package app.news.listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MixedItemAdapter
import app.feed.DetailsAdapter
import app.home.adapter.ArticleAdapter
import app.home.adapter.HomeArticlesAdapter
import app.bookmark.NotificationPresenter
import app.util.AnalyticsEvents
import app.util.AppUtils
import com.melvora.data.media.MiItemMedia
import com.bradano.models.home.Articles
import com.bradano.models.masterHit.TopHeaderIcon
import com.bradano.models.utils.NotificationData

/**
 * The caller must pair kind with a matching adapter type and item type, since onClick casts both
 * without checks and a mismatch throws ClassCastException.
 */
class ItemClickListener(val target: RecyclerView.Adapter<*>, val item: Any, val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val holder = target as MediaHandler
                val mediaItem = item as MiItemMedia
                holder.onMediaSelected(mediaItem)
            }
            1 -> {
                val adapter = target as HomeArticlesAdapter
                val article = item as Articles
                adapter.homeItemClick.onArticleClick(article)
            }
            2 -> {
                val adapter = target as HomeArticlesAdapter
                val article = item as Articles
                adapter.homeItemClick.onArticleClick(article)
            }
            3 -> {

                // This cast stands alone so that target is smart-cast to MixedItemAdapter for the
                // listener read below, and it fails at once if the adapter has another type.
                target as MixedItemAdapter
                val notification = item as NotificationData

                val articleId = notification.article_id
                val articleType = notification.article_type
                val categoryName = notification.category_name
                val title = notification.article_title
                val mediaUrl = notification.media_url
                val isPremium = notification.premium_content

                // The notification click is handled on behalf of the activity held by the callback
                val handler = target.listener as NotificationPresenter
                val activity = handler.activity

                val analyticsData = HashMap<String, String>()
                analyticsData["Screen_name"] = "NotificationListActivity"
                analyticsData["content_category"] = categoryName
                analyticsData["content_title"] = title
                // Maps the numeric type code to a label, so "2" gives "Video", and any other or
                // unknown code is logged as "Article".
                analyticsData["content_type"] = when (articleType) {
                    "1" -> "Photo"
                    "2" -> "Video"
                    "3" -> "Podcast"
                    else -> "Article"
                }
                analyticsData["content_id"] = articleId

                AnalyticsEvents.trackScreenEvent(activity, "notification_click_in_app", analyticsData)


                // Builds a minimal Articles from the notification fields, turning the premium flag
                // into its string form, and opens it only after the analytics event has been sent.
                AppUtils.openArticle(
                    activity,
                    Articles(
                        article_type = articleType,
                        url = "",
                        article_id = articleId,
                        premium_content = isPremium.toString()
                    )
                )

            }
            4 -> {
                val adapter = target as ArticleAdapter
                val articles = item as Articles
                adapter.clickListener?.onArticleClick(articles)
            }
            5 -> {
                val adapter = target as ArticleAdapter
                val articles = item as Articles
                adapter.clickListener?.onArticleClick(articles)
            }
            6 -> {
                val adapter = target as DetailsAdapter
                val topHeaderIcon = item as TopHeaderIcon
                val icon = topHeaderIcon.icon_type
                // Only the icon type is forwarded, and if no callback is set the click does
                // nothing.
                adapter.callback?.invoke(icon)
            }
            7 -> {
                val adapter = target as ArticleAdapter
                val articles = item as Articles
                adapter.clickListener?.onArticleClick(articles)
            }
            8 -> {
                val adapter = target as ArticleAdapter
                val articles = item as Articles
                adapter.clickListener?.onArticleClick(articles)
            }
            else -> {
                // Unlisted kind codes fall back to the article adapter path, so they also need an
                // ArticleAdapter target and an Articles item.
                val adapter = target as ArticleAdapter
                val articles = item as Articles
                adapter.clickListener?.onArticleClick(articles)
            }
        }
    }

}
