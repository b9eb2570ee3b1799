/*
 * Binds a home-feed section that shows its first article as a large headline card and the rest in
 * a nested list. bind takes the DataHome at the given position from the shared HomeAdapter and
 * sets the section title. Only when the collection returned for the section is non-empty does it
 * fill the headline views from list[0] and give a copy of the list, minus that entry, to an
 * ArticleAdapter2. The widget list, the sub-category list and the two header click listeners are
 * bound on every call, whether or not that check passed. Items, context and homeItemClick all come
 * from the HomeAdapter passed at construction.
 */
package app.home3

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.home.adapter.ArticleAdapter2
import app.home.adapter.HomeMultiAdapter
import app.collections.CollectionUtils
import com.bradano.R
import com.bradano.models.home.Articles
import com.bradano.models.home.DataHome
import app.text.StringUtils2 as StringUtils

/**
 * Binds the featured article section.
 */
class HomeFeaturedViewHolder(
    private val adapter: HomeAdapter,
    itemView: View
) : ActionViewHolder(itemView) {

    /**
     * Views are resolved once when the holder is created and reused on each bind, which is why the
     * live badge and the image are set in both branches rather than only when shown.
     */
    private val subCategoriesRv: RecyclerView =
        itemView.findViewById(R.id.titleRecyclerView)
    private val childRecyclerView: RecyclerView =
        itemView.findViewById(R.id.childRecyclerView)
    private val widgetRecyclerView: RecyclerView =
        itemView.findViewById(R.id.widgetRecyclerView)
    private val sectionTitleTv: TextView =
        itemView.findViewById(R.id.mainHeadingTv)
    private val headlineTv: TextView =
        itemView.findViewById(R.id.titleTv)
    private val politicsTv: TextView =
        itemView.findViewById(R.id.politicsTv)
    private val timeTv: TextView =
        itemView.findViewById(R.id.timeTv)
    private val actionIcon: ImageView =
        itemView.findViewById(R.id.arrowImage)
    private val topImageView: ImageView =
        itemView.findViewById(R.id.topImageView)
    private val contentLayout: ConstraintLayout =
        itemView.findViewById(R.id.topLayout)
    private val playIcon: ImageView =
        itemView.findViewById(R.id.playicon)
    private val liveLayout: LinearLayout =
        itemView.findViewById(R.id.liveLL)
    private val liveIcon: ImageView =
        itemView.findViewById(R.id.liveImg)
    private val labelTv: TextView =
        itemView.findViewById(R.id.liveTv)
    private val premiumLayout: RelativeLayout =
        itemView.findViewById(R.id.premiumLayout)
    private val premiumIcon: ImageView =
        itemView.findViewById(R.id.premiumIcon)
    private val premiumText: TextView =
        itemView.findViewById(R.id.premiumText)

    override fun bind(position: Int, holder: ActionViewHolder?) {
        // The cast assumes the adapter placed a DataHome at this position; any other item type
        // throws ClassCastException.
        val article = adapter.items[position] as DataHome
        val sectionTitle = app.util.AppUtils.stripHtml(article.layout_title)
        sectionTitleTv.text = sectionTitle
        val context = adapter.context
        // A null or empty result skips the headline card and child list, while the section title
        // set above stays in place.
        val listItems = androidx.media3.exoplayer.e_2.n(context, "4", sectionTitleTv, article) as Collection<*>?
        val homeItemClick = adapter.homeItemClick
        if (!listItems.isNullOrEmpty()) {
            // Featured article (index 0)
            val featuredArticle = article.list[0] as Articles

            // Premium badge
            val isPremium = featuredArticle.premium_content
            // The badge is only touched when premium_content is present.
            if (isPremium != null) {
                val isEnabled = app.util.ArticleStyles.enabled
                app.util.AppUtils.setPremiumBadge(
                    adapter.context, isEnabled, false,
                    premiumLayout, premiumIcon, premiumText, "1", isPremium
                )
            }

            // Category row
            val categoryText = featuredArticle.category
            app.util.AppUtils.hideView(politicsTv)
            politicsTv.typeface = app.util.AppUtils.getTypefaceForLanguage(context, "4")

            // Title
            val title = app.util.AppUtils.stripHtml(featuredArticle.article_title)
            headlineTv.text = title
            headlineTv.typeface = app.util.AppUtils.getTypefaceForLanguage(context, "4")

            // Time
            val postedOn = featuredArticle.posted_on
            // A null posted_on sets the text to null, clearing any time left from an earlier bind
            // of this recycled holder.
            timeTv.text = if (postedOn != null) {
                app.util.AppUtils.formatTimeAgo(postedOn, timeTv, true)
            } else {
                null
            }
            timeTv.typeface = app.util.AppUtils.getTypefaceForLanguage(context, "4")

            // Label
            labelTv.typeface = app.util.AppUtils.getTypefaceForLanguage(context, "4")

            // Live layout
            val isLive = featuredArticle.is_live == "1"
            // is_live must be exactly the string "1"; any other value, including null, hides the
            // live row, and only the live case loads the animated GIF into liveIcon through Glide.
            if (isLive) {
                com.bumptech.glide.Glide.with(context)
                    .asGif()
                    .load(R.drawable.live_now)
                    .into(liveIcon)
                liveLayout.visibility = View.VISIBLE
            } else {
                liveLayout.visibility = View.GONE
            }

            // Image
            if (featuredArticle.article_image != null &&
                !StringUtils.equals(featuredArticle.article_image, "null", false)
            ) {
                // Reached only when article_image is neither null nor the literal text "null",
                // which is what the !! below relies on.
                val imgUrl = featuredArticle.article_image
                app.util.AppUtils.loadImage(topImageView, imgUrl!!, "landscape", false)
            } else {
                // Any pending Glide request for this view is cancelled and the drawable removed,
                // so a recycled holder does not keep the previous article's picture.
                com.bumptech.glide.Glide.with(context).clear(topImageView)
                topImageView.setImageDrawable(null)
            }

            // Play icon
            val articleType = featuredArticle.article_type
            // setPlayIcon receives both the article's and the section's show_icon; nothing changes
            // when article_type is null.
            if (articleType != null) {
                app.util.AppUtils.setPlayIcon(
                    playIcon, featuredArticle.show_icon,
                    article.show_icon, articleType
                )
            }

            // Click listener
            contentLayout.setOnClickListener(ArticleClickListener2(adapter, featuredArticle, 3))

            // Child recycler — skip first item
            val childArticles = CollectionUtils.toMutableList(article.list)
            // The copy is trimmed instead of article.list, so the model keeps its headline entry;
            // a list of 5 articles gives 4 child rows.
            childArticles.removeAt(0)
            val showIcon = article.show_icon
            val featuredAdapter = ArticleAdapter2(childArticles, context, homeItemClick, showIcon)
            childRecyclerView.adapter = featuredAdapter
            // With nested scrolling off, the child list moves with the outer feed instead of
            // scrolling on its own.
            childRecyclerView.isNestedScrollingEnabled = false
            childRecyclerView.setHasFixedSize(true)
        }

        // Widget recycler
        adapter.bindChildRecyclerView(article, widgetRecyclerView)

        // Sub categories
        val subCategories = article.sub_categories
        // The sub-category adapter is replaced only when there are sub-categories; otherwise
        // subCategoriesRv is left as it was.
        if (!subCategories.isNullOrEmpty()) {
            val adapter1 = HomeMultiAdapter(article.sub_categories, context, homeItemClick)
            subCategoriesRv.adapter = adapter1
            subCategoriesRv.isNestedScrollingEnabled = false
            subCategoriesRv.setHasFixedSize(true)
        }

        // Action listeners
        actionIcon.setOnClickListener(HomeClickListener(adapter, article, 23))
        // The arrow icon and the section title both act on the whole section and differ only in
        // the integer code passed to HomeClickListener.
        sectionTitleTv.setOnClickListener(HomeClickListener(adapter, article, 24))
    }
}
