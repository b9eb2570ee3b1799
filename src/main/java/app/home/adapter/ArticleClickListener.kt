/*
 * Forwards a tapped article to the owning FeedAdapter's clickListener, cast to
 * HomeItemClickListener.
 */
package app.home.adapter

import android.view.View
import app.feed.FeedAdapter
import app.listeners.HomeItemClickListener
import com.bradano.models.home.Articles

class ArticleClickListener(
    private val owner: FeedAdapter,
    private val articles: Articles,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Both branches make the same call, so kind 0 and kind 1 from the view holders behave
        // alike, and a null clickListener makes the call a no-op.
        when (kind) {
            0 -> {
                (owner.clickListener as HomeItemClickListener?)?.onArticleClick(articles)
            }

            else -> {
                (owner.clickListener as HomeItemClickListener?)?.onArticleClick(articles)
            }
        }
    }
}
