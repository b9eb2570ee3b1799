/*
 * Handles a share tap. It notifies the owning FeedAdapter through shareArticle, then starts
 * AppUtils.shareArticle with the article's stripped title, id, premium flag and share link. Every
 * kind value runs the same two calls in that order.
 */
package app.home.adapter

import android.content.Context
import android.view.View
import app.feed.FeedAdapter
import app.util.AppUtils
import com.bradano.models.home.Articles

class ShareClickListener(
    private val owner: FeedAdapter,
    private val articles: Articles,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The adapter call runs before AppUtils.shareArticle in each branch.
                owner.shareArticle(articles)
                // The id and premium_content go through toString, so a null premium_content
                // arrives as the text "null" and an id of 42 as "42".
                AppUtils.shareArticle(
                    owner.context as Context,
                    AppUtils.stripHtml(articles.article_title),
                    articles.article_id.toString(),
                    articles.premium_content.toString(),
                    articles.article_share_link
                )
            }
            1 -> {
                owner.shareArticle(articles)
                AppUtils.shareArticle(
                    owner.context as Context,
                    AppUtils.stripHtml(articles.article_title),
                    articles.article_id.toString(),
                    articles.premium_content.toString(),
                    articles.article_share_link
                )
            }
            else -> {
                owner.shareArticle(articles)
                AppUtils.shareArticle(
                    owner.context as Context,
                    AppUtils.stripHtml(articles.article_title),
                    articles.article_id.toString(),
                    articles.premium_content.toString(),
                    articles.article_share_link
                )
            }
        }
    }
}
