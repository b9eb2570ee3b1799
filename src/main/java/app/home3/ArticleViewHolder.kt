/*
 * Binds one home-feed section as a header, a lead article card and a nested list of that section's
 * other articles. Child views are looked up once when the holder is built. On each bind the
 * section is read from the adapter's items at the given position and those views are filled. The
 * card and child list are filled only when the collection returned for the header title is
 * non-empty. The widget list and both header click listeners are set for every section.
 */
package app.home3

import app.home.adapter.ArticleAdapter
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bradano.R
import app.util.ArticleStyles
import app.util.AppUtils

class ArticleViewHolder(
    val adapter: HomeAdapter,
    view: View
) : ActionViewHolder(view) {
    val childRecyclerView: RecyclerView = view.findViewById(R.id.childRecyclerView)
    val widgetRecyclerView: RecyclerView = view.findViewById(R.id.widgetRecyclerView)
    val titleView: TextView = view.findViewById(R.id.mainHeadingTv)
    val durationView: TextView = view.findViewById(R.id.videoDurationTv)
    val articleTitleView: TextView = view.findViewById(R.id.titleTv)
    val homeImageView: ImageView = view.findViewById(R.id.arrowImage)
    val mainImageView: ImageView = view.findViewById(R.id.mainImageView)
    val articleLayout: RelativeLayout = view.findViewById(R.id.itemRL)
    val premiumLayout: RelativeLayout = view.findViewById(R.id.premiumLayout)
    val premiumIcon: ImageView = view.findViewById(R.id.premiumIcon)
    val premiumText: TextView = view.findViewById(R.id.premiumText)

    /**
     * The holder argument is ignored; all data comes from this instance and its adapter.
     */
    override fun bind(position: Int, holder: ActionViewHolder) =
        bindArticle(position)

    private fun bindArticle(position: Int) {
        val home = adapter.items[position]
        titleView.text = AppUtils.stripHtml(home.layout_title)
        val context = adapter.context
        // When this returns null or an empty collection, this bind does not touch the lead card or
        // the child list at all.
        val collection = androidx.media3.exoplayer.e_2.n(context, "4", titleView, home) as Collection<*>?
        if (collection != null && !collection.isEmpty()) {
            // home.list must hold at least one entry here, because index 0 is read with no size
            // check; that first entry becomes the lead article.
            val articles = home.list[0]
            val premiumContent = articles.premium_content
            if (premiumContent != null) {
                AppUtils.setPremiumBadge(
                    adapter.context,
                    ArticleStyles.enabled,
                    false,
                    premiumLayout,
                    premiumIcon,
                    premiumText,
                    "3",
                    premiumContent
                )
            }
            articleTitleView.text = AppUtils.stripHtml(articles.article_title)
            articleTitleView.typeface = AppUtils.getTypefaceForLanguage(context, "4")
            val duration = articles.duration
            // A missing duration is formatted from "0" instead of leaving the text view blank.
            durationView.text = AppUtils.formatDuration(duration ?: "0")
            durationView.typeface = AppUtils.getTypefaceForLanguage(context, "4")
            // The literal text "null" is treated like a missing image, matched case-sensitively
            // since ignoreCase is false, and the drawable is cleared so a recycled view shows no
            // earlier image.
            if (articles.article_image != null && !articles.article_image.equals("null", false)) {
                AppUtils.loadImage(
                    mainImageView,
                    articles.article_image,
                    "landscape",
                    false
                )
            } else {
                mainImageView.setImageDrawable(null)
            }
            // Only the lead article gets this listener; child entries are handled by
            // ArticleAdapter with the adapter's homeItemClick.
            articleLayout.setOnClickListener(ArticleClickListener2(adapter, articles, 1))
            // Entries whose list_item_type is "0" never reach the child list.
            val listArticles = home.list.filter { it.list_item_type != "0" }
            AppUtils.setupFlexLayout(context, childRecyclerView)
            // The first article is shown in the main card, the rest go to the child list
            val childArticles = ArrayList(listArticles)
            // Removal is by identity, so only the lead object itself is dropped and an equal but
            // separate entry stays. If the lead was already filtered out above, nothing is
            // removed.
            childArticles.removeAll { it === articles }
            childRecyclerView.adapter = ArticleAdapter(childArticles, context, adapter.homeItemClick, 1)
            // Nested scrolling is off so the outer list does the scrolling, and fixed size lets
            // RecyclerView skip relayout when the adapter's contents change.
            childRecyclerView.isNestedScrollingEnabled = false
            childRecyclerView.setHasFixedSize(true)
        }
        adapter.bindChildRecyclerView(home, widgetRecyclerView)
        homeImageView.setOnClickListener(HomeClickListener(adapter, home, 13))
        titleView.setOnClickListener(HomeClickListener(adapter, home, 14))
    }
}
