/*
 * Binds a home section row. bind reads the DataHome at the given position from the owner
 * HomeAdapter's items, fills the heading and three fixed labels, attaches a HomeArticlesAdapter
 * for the section's articles and passes the widget recycler to bindChildRecyclerView. The title
 * and more button route clicks through HomeClickListener with kinds 0 and 1. The topics strip is
 * filled through a callback: bind asks homeItemClick to fetchTopics with an ArticleListBinder that
 * holds this holder, the adapter and the position.
 */
package app.home3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bradano.R
import com.bradano.models.home.DataHome
import app.home.adapter.HomeArticlesAdapter
import app.util.AppUtils

class HomeSectionViewHolder2(private val owner: HomeAdapter, itemView: View) :
    ActionViewHolder(itemView) {

    val articleRecycler: RecyclerView
    val widgetRecycler: RecyclerView
    val sliderRecycler: RecyclerView
    val headerLayout: ConstraintLayout
    val moreButton: ImageView
    val titleView: TextView
    val topicsSubtitleView: TextView
    val topicsTitleView: TextView
    val forYouSubtitleView: TextView

    init {
        articleRecycler = itemView.findViewById(R.id.childRecyclerView)
        widgetRecycler = itemView.findViewById(R.id.widgetRecyclerView)
        sliderRecycler = itemView.findViewById(R.id.more_category_RV)
        headerLayout = itemView.findViewById(R.id.more_category_layout)
        moreButton = itemView.findViewById(R.id.moreImage)
        titleView = itemView.findViewById(R.id.headingMainTv)
        topicsSubtitleView = itemView.findViewById(R.id.descTv)
        topicsTitleView = itemView.findViewById(R.id.allTopicsTv)
        forYouSubtitleView = itemView.findViewById(R.id.mainHeadingTv)
    }

    override fun bind(
        position: Int,
        holder: ActionViewHolder,
    ) {
        with(owner) {
            // An entry at this position that is not a DataHome throws ClassCastException.
            val data = items[position] as DataHome
            val stripHtml = AppUtils.stripHtml(data.layout_title)
            titleView.text = stripHtml
            val context = context
            titleView.typeface = AppUtils.getTypefaceForLanguage(context, "4")

            // The three labels are looked up by key through AppUtils.getLabel, all using the
            // typeface for key "4".
            forYouSubtitleView.apply {
                typeface = AppUtils.getTypefaceForLanguage(context, "4")
                text = AppUtils.getLabel(context, "for_you_subtitle")
            }
            topicsSubtitleView.apply {
                typeface = AppUtils.getTypefaceForLanguage(context, "4")
                text = AppUtils.getLabel(context, "topics_subtitle")
            }
            topicsTitleView.apply {
                typeface = AppUtils.getTypefaceForLanguage(context, "4")
                text = AppUtils.getLabel(context, "topics_title")
            }

            val list = data.list
            val listener = homeItemClick
            // The article list adapter is attached only when the section has entries. An empty or
            // null list clears the adapter of articleRecycler.
            if (list.isNullOrEmpty().not()) {
                val articlesAdapter = HomeArticlesAdapter(data.list, context, listener, data.show_icon)
                articleRecycler.adapter = articlesAdapter
                // Nested scrolling is off so the inner list does not scroll on its own inside the
                // outer list. Fixed size tells RecyclerView that content changes do not alter its
                // own size.
                articleRecycler.isNestedScrollingEnabled = false
                articleRecycler.setHasFixedSize(true)
            } else {
                articleRecycler.adapter = null
            }
            bindChildRecyclerView(data, widgetRecycler)
            // A new listener is created on each bind, replacing the one from the row this holder
            // showed before.
            titleView.setOnClickListener(HomeClickListener(this, data, 0))
            moreButton.setOnClickListener(HomeClickListener(this, data, 1))
            // The !! throws NullPointerException when homeItemClick is null, after the views above
            // are already filled. this@with is the owner adapter, which ArticleListBinder uses for
            // its context and click handling.
            listener!!.fetchTopics(ArticleListBinder(this@HomeSectionViewHolder2, this@with, position))
        }
    }
}
