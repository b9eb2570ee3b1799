/*
 * Opens a saved LocalArticle entry from a FeedAdapter list. Kind 0 calls the adapter's
 * clickListener as an ArticleClickAction with the article ID, plus the type, premium flag and
 * access value taken from the entry's first data element as DataHome. Any other kind passes the
 * whole LocalArticle to the adapter's extra as a CallbackDispatcher.
 */
package app.home3

import android.view.View
import app.article.db.LocalArticle
import app.citizen.connect.CallbackDispatcher
import app.details.ArticleClickAction
import app.feed.FeedAdapter
import com.bradano.models.home.DataHome


class ContentOpenListener(
    private val owner: FeedAdapter,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                (owner.clickListener as ArticleClickAction)(
                    (owner.context as ArrayList<LocalArticle>)[position].articleID,
                    (owner.context[position].data[0] as DataHome).details.article_type,
                    (owner.context[position].data[0] as DataHome).details.premium_content.toString(),
                    (owner.context[position].data[0] as DataHome).details.content_access.toString()
                )
            }
            else -> {
                (owner.extra as CallbackDispatcher)((owner.context as ArrayList<LocalArticle>)[position])
            }
        }
    }
}
