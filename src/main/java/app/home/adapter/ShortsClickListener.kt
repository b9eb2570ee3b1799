/*
 * Opens a short from a feed card by casting the owning FeedAdapter's clickListener to
 * ShortsActivity and calling openShort with the article and its list position.
 */
package app.home.adapter

import android.view.View
import app.feed.FeedAdapter
import com.bradano.models.home.Articles
import com.bradano.shorts.activities.ShortsActivity

class ShortsClickListener(
    private val owner: FeedAdapter,
    private val articles: Articles,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Kinds 0 to 3 pass "51" and any other kind passes "52", and DetailedCardViewHolder only
        // uses 0 to 3. The cast throws if clickListener is null or not a ShortsActivity.
        when (kind) {
            0 -> {
                (owner.clickListener as ShortsActivity)
                    .openShort(articles, "51", position)
            }
            1 -> {
                (owner.clickListener as ShortsActivity)
                    .openShort(articles, "51", position)
            }
            2 -> {
                (owner.clickListener as ShortsActivity)
                    .openShort(articles, "51", position)
            }
            3 -> {
                (owner.clickListener as ShortsActivity)
                    .openShort(articles, "51", position)
            }
            else -> {
                (owner.clickListener as ShortsActivity)
                    .openShort(articles, "52", position)
            }
        }
    }
}
