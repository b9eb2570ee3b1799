package app.feed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.collections.CollectionUtils
import app.livetv.ArticleListener
import com.bradano.R
import com.bradano.details.activities.DetailsActivity
import com.bradano.models.home.Articles
import com.bradano.models.home.DataHome

/**
 * Nested holder for the article description list and the article list of a data model
 *
 * view - item view holding the nested list
 * viewType - type of nested list data
 */
class NestedListViewHolder(private val owner: FeedAdapter, view: View, private val viewType: Int) : SectionBaseHolder(view) {
    private val recyclerView: RecyclerView

    /**
     * viewType 1 uses the recyclerView id and every other type uses live_list.
     */
    init {
        recyclerView = when (viewType) {
            1 -> view.findViewById(R.id.recyclerView)
            else -> view.findViewById(R.id.descriptionRecyclerView)
        }
    }

    /**
     * Nested list for the details page
     *
     * i - index of requested item
     * viewType - layout type
     * 0 - article description list
     * else - article list
     */
    override fun bind(i: Int, sectionBaseHolder: SectionBaseHolder?) {
        // Type 0 shows the description list. Every other type, including 1, shows the article
        // list.
        when (viewType) {
            0 -> {
                // owner.items[i] must be a DataHome and owner.context a DetailsActivity, otherwise
                // the casts throw.
                val data : DataHome =  (owner.items as List<*>)[i] as DataHome
                if (data.details.article_description.isNotEmpty()) {
                    recyclerView.visibility = View.VISIBLE
                    // Nested scrolling is turned off so the inner list scrolls with the outer one.
                    // Its size follows the description content.
                    recyclerView.setHasFixedSize(false)
                    recyclerView.isNestedScrollingEnabled = false
                    recyclerView.adapter = DetailsAdapter(
                        CollectionUtils.toArrayList(data.details.article_description),
                        owner.context as DetailsActivity,
                        data.details.article_share_link
                    ).also {
                        // The new DetailsAdapter replaces owner.extra on every bind of this type.
                        owner.extra = it
                    }
                } else {
                    // An empty description hides the list rather than leaving an empty gap.
                    recyclerView.visibility = View.GONE
                }
            }
            else -> {
                val data : DataHome =  (owner.items as List<*>)[i] as DataHome
                if (data.list.isNotEmpty()) {
                    recyclerView.visibility = View.VISIBLE
                    recyclerView.setHasFixedSize(false)
                    recyclerView.isNestedScrollingEnabled = false
                    // The nested FeedAdapter shares the owner's click listener, so taps on inner
                    // articles reach the same handler.
                    recyclerView.adapter = FeedAdapter(CollectionUtils.toArrayList(data.list) as ArrayList<Articles>?, (owner.context as DetailsActivity), owner.clickListener
                        as ArticleListener, data.show_icon)
                } else {
                    recyclerView.visibility = View.GONE
                }
            }
        }
    }
}
