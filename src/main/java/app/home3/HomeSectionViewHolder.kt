/*
 * Binds one home-feed section in one of three layouts, chosen by the viewType fixed at
 * construction. init resolves the same twelve fields to different view ids per layout, so in
 * variants 1 and 2 a field's name does not always match the widget it holds. bind then dispatches
 * to the bindSection method for that layout. Each method reads the DataHome at the position, shows
 * its first article as the featured item, fills childRecyclerView with the rest, and binds the
 * widget list through the shared HomeAdapter. Variants 1 and 2 also write photoGalleryItems,
 * photoGalleryItemAdapter and podcastItems on that adapter and pass the adapter to a
 * SectionSpanLookup.
 */
package app.home3

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.ArticleSpanLookup
import app.home.adapter.ArticleAdapter
import app.ui.GridSpacingDecoration
import app.collections.CollectionUtils
import com.google.android.material.imageview.ShapeableImageView
import com.bradano.R
import com.bradano.models.home.Articles
import com.bradano.models.home.DataHome
import app.text.StringUtils2 as StringUtils

class HomeSectionViewHolder(
    private val adapter: HomeAdapter,
    itemView: View,
    private val viewType: Int
) : ActionViewHolder(itemView) {

    // Variant-specific views
    private val childRecyclerView: RecyclerView
    private val widgetRecyclerView: RecyclerView
    private val titleTv: TextView
    private val categoryTv: TextView
    private val slideCountTv: TextView
    private val mainImageView: View  // ShapeableImageView or ConstraintLayout
    private val sectionTitleTv: TextView
    private val premiumLayout: RelativeLayout
    private val premiumIcon: ImageView
    private val premiumText: TextView
    /**
     * Its visibility follows total_slide in variants 0 and 1; in variant 2 it holds an ImageView
     * that serves as the premium badge icon.
     */
    private val slideLayout: View
    /**
     * Typed as ViewGroup because variant 0 stores a CardView while 1 and 2 store a RelativeLayout,
     * which those variants cast back for the badge.
     */
    private val cardLayout: ViewGroup

    /**
     * Every field is a val, so Kotlin requires each branch to assign all twelve; a new field must
     * be set in every branch.
     */
    init {
        // The else branch takes 0 and any value other than 1 and 2, while bind sends every value
        // other than 0 and 1 to bindSection2, so only 0, 1 and 2 pair a layout's ids with the bind
        // method written for them.
        when (viewType) {
            1 -> {
                childRecyclerView = itemView.findViewById(R.id.childRecyclerView)
                widgetRecyclerView = itemView.findViewById(R.id.widgetRecyclerView)
                titleTv = itemView.findViewById(R.id.titleTv)
                categoryTv = itemView.findViewById(R.id.categoryTv)
                slideCountTv = itemView.findViewById(R.id.durationTv)
                mainImageView = itemView.findViewById<ShapeableImageView>(R.id.mainImageView)
                sectionTitleTv = itemView.findViewById(R.id.mainHeadingTv)
                // In this layout the premiumLayout id lands in cardLayout and itemRL in
                // premiumLayout; bindSection1 relies on this when it sets the card click and the
                // badge container.
                cardLayout = itemView.findViewById<RelativeLayout>(R.id.premiumLayout)
                premiumLayout = itemView.findViewById(R.id.itemRL)
                premiumIcon = itemView.findViewById(R.id.premiumIcon)
                premiumText = itemView.findViewById(R.id.premiumText)
                slideLayout = itemView.findViewById<LinearLayout>(R.id.linearLayout)
            }
            2 -> {
                // Here fields are mapped by role in bindSection2: mainImageView is the whole top
                // item, hidden when the list is empty; titleTv shows the section heading and
                // sectionTitleTv the more-videos label; slideCountTv shows the featured title and
                // categoryTv its duration; premiumIcon shows the featured image and slideLayout is
                // the badge icon.
                mainImageView = itemView.findViewById<ConstraintLayout>(R.id.topItem)
                childRecyclerView = itemView.findViewById(R.id.childRecyclerView)
                widgetRecyclerView = itemView.findViewById(R.id.widgetRecyclerView)
                titleTv = itemView.findViewById(R.id.mainHeadingTv)
                categoryTv = itemView.findViewById(R.id.titleTv)
                slideCountTv = itemView.findViewById(R.id.videoDurationTv)
                sectionTitleTv = itemView.findViewById(R.id.arrowImage)
                premiumIcon = itemView.findViewById(R.id.mainImageView)
                premiumLayout = itemView.findViewById(R.id.itemRL)
                cardLayout = itemView.findViewById<RelativeLayout>(R.id.premiumLayout)
                slideLayout = itemView.findViewById<ImageView>(R.id.premiumIcon)
                premiumText = itemView.findViewById(R.id.premiumText)
            }
            else -> {
                // View type 0 (and default)
                childRecyclerView = itemView.findViewById(R.id.childRecyclerView)
                widgetRecyclerView = itemView.findViewById(R.id.widgetRecyclerView)
                titleTv = itemView.findViewById(R.id.titleTv)
                categoryTv = itemView.findViewById(R.id.categoryTv)
                slideCountTv = itemView.findViewById(R.id.countTv)
                mainImageView = itemView.findViewById<ShapeableImageView>(R.id.mainImageView)
                sectionTitleTv = itemView.findViewById(R.id.headingMainTv)
                cardLayout = itemView.findViewById<CardView>(R.id.cardView)
                premiumLayout = itemView.findViewById(R.id.premiumLayout)
                premiumIcon = itemView.findViewById(R.id.premiumIcon)
                premiumText = itemView.findViewById(R.id.premiumText)
                slideLayout = itemView.findViewById<LinearLayout>(R.id.linearLayout)
            }
        }
    }

    /**
     * The dispatch value never changes after construction, so a holder always binds with the same
     * layout's field mapping.
     */
    override fun bind(position: Int, holder: ActionViewHolder?) {
        when (viewType) {
            0 -> bindSection0(position)
            1 -> bindSection1(position)
            else -> bindSection2(position)
        }
    }

    /** Variant 0 — card with image + list + widget */
    private fun bindSection0(position: Int) {
        // The cast assumes the adapter placed a DataHome at this position; any other type throws
        // ClassCastException.
        val article = adapter.items[position] as DataHome
        val sectionTitle = app.util.AppUtils.stripHtml(article.layout_title)
        sectionTitleTv.text = sectionTitle
        val context = adapter.context

        // A null or empty result skips the featured card and child list; the widget list below is
        // still bound.
        val listItems = androidx.media3.exoplayer.e_2.n(context, "4", sectionTitleTv, article) as Collection<*>?
        if (!listItems.isNullOrEmpty()) {
            val featuredArticle = article.list[0] as Articles

            // Main image
            if (featuredArticle.article_image != null &&
                !StringUtils.equals(featuredArticle.article_image, "null", false)
            ) {
                val imgUrl = featuredArticle.article_image
                // The cast is valid only for layouts 0 and 1, where mainImageView holds a
                // ShapeableImageView, and with no else branch the previous image stays when
                // article_image is missing.
                app.util.AppUtils.loadImage(mainImageView as ShapeableImageView, imgUrl!!, "landscape", false)
            }

            // Premium badge
            val isPremium = featuredArticle.premium_content
            if (isPremium != null) {
                val isEnabled = app.util.ArticleStyles.enabled
                app.util.AppUtils.setPremiumBadge(
                    adapter.context, isEnabled, false,
                    premiumLayout, premiumIcon, premiumText, "3", isPremium
                )
            }

            // Click listener
            cardLayout.setOnClickListener(HomeClickListener(adapter, article, 19))
            // The card and the heading both act on the whole section, distinguished only by the
            // codes 19 and 20.
            sectionTitleTv.setOnClickListener(HomeClickListener(adapter, article, 20))

            // Title
            val title = app.util.AppUtils.stripHtml(featuredArticle.article_title)
            titleTv.text = title
            titleTv.typeface = app.util.AppUtils.getTypefaceForLanguage(context, "4")

            // Slide count
            val totalSlide = featuredArticle.total_slide
            // A non-empty total_slide shows the count row; null or empty hides it.
            if (!totalSlide.isNullOrEmpty()) {
                slideCountTv.text = featuredArticle.total_slide
                slideLayout.visibility = View.VISIBLE
            } else {
                slideLayout.visibility = View.GONE
            }
            slideCountTv.typeface = app.util.AppUtils.getTypefaceForLanguage(context, "4")

            // Category
            val categoryText = featuredArticle.category
            app.util.AppUtils.hideView(categoryTv)
            categoryTv.typeface = app.util.AppUtils.getTypefaceForLanguage(context, "4")

            // Child recycler (skip first item)
            val childItems = article.list.filter { (it as Articles).list_item_type != "0" }
            app.util.AppUtils.setupFlexLayout(context, childRecyclerView)
            // Items with list_item_type "0" are filtered out first, and then the first remaining
            // item is dropped, so the skipped entry is the first non-"0" item rather than list[0];
            // for example, types 0,1,1,0,1 filter to three items and the child list gets two.
            val childArticles = CollectionUtils.toMutableList(childItems)
            // The guard keeps removeAt(0) from throwing when every item has list_item_type "0",
            // because the filtered list is then empty.
            if (childArticles.isNotEmpty()) {
                childArticles.removeAt(0)
            }
            val adapter1 = ArticleAdapter(childArticles, context, adapter.homeItemClick, 5)
            childRecyclerView.adapter = adapter1
            childRecyclerView.isNestedScrollingEnabled = false
            childRecyclerView.setHasFixedSize(true)
        }

        // Widget recycler
        adapter.bindChildRecyclerView(article, widgetRecyclerView)
    }

    /** Variant 1 — grid layout with image + list */
    private fun bindSection1(position: Int) {
        val article = adapter.items[position] as DataHome
        val sectionTitle = app.util.AppUtils.stripHtml(article.layout_title)
        sectionTitleTv.text = sectionTitle
        val context = adapter.context

        val listItems = androidx.media3.exoplayer.e_2.n(context, "4", sectionTitleTv, article) as Collection<*>?
        if (!listItems.isNullOrEmpty()) {
            val featuredArticle = article.list[0] as Articles

            // Main image
            if (featuredArticle.article_image != null &&
                !StringUtils.equals(featuredArticle.article_image, "null", false)
            ) {
                val imgUrl = featuredArticle.article_image
                // This cast also depends on the layout-1 mapping of mainImageView to a
                // ShapeableImageView.
                app.util.AppUtils.loadImage(mainImageView as ShapeableImageView, imgUrl!!, "landscape", false)
            }

            // Click listener
            premiumLayout.setOnClickListener(HomeClickListener(adapter, article, 21))

            // Premium badge
            val isPremium = featuredArticle.premium_content
            // The badge goes into cardLayout, which in this layout holds the premiumLayout id,
            // cast back to RelativeLayout.
            if (isPremium != null) {
                val isEnabled = app.util.ArticleStyles.enabled
                app.util.AppUtils.setPremiumBadge(
                    adapter.context, isEnabled, false,
                    cardLayout as RelativeLayout, premiumIcon, premiumText, "3", isPremium
                )
            }

            // Title
            val title = app.util.AppUtils.stripHtml(featuredArticle.article_title)
            titleTv.text = title
            titleTv.typeface = app.util.AppUtils.getTypefaceForLanguage(context, "4")

            // Slide count
            val totalSlide = featuredArticle.total_slide
            if (!totalSlide.isNullOrEmpty()) {
                slideCountTv.text = featuredArticle.total_slide
                slideCountTv.typeface = app.util.AppUtils.getTypefaceForLanguage(context, "4")
                slideLayout.visibility = View.VISIBLE
            } else {
                slideLayout.visibility = View.GONE
            }

            // Category
            val categoryText = featuredArticle.category
            app.util.AppUtils.hideView(categoryTv)
            categoryTv.typeface = app.util.AppUtils.getTypefaceForLanguage(context, "4")

            // Photo gallery items
            adapter.photoGalleryItems = CollectionUtils.toMutableList(article.list)

            // Child recycler — 2-column grid; paginated span lookup only for the last section
            val isLast = article.allow_pagination != "0" &&
                position == adapter.items.lastIndex
            // A null allow_pagination counts as allowed, so the final section takes the paginated
            // branch unless the value is exactly "0".
            if (isLast) {
                if (adapter.photoGalleryItems.isNotEmpty()) {
                    // Dropping the featured entry aligns photoGalleryItems with the child list
                    // built below; in the other branch the shared list keeps all entries.
                    adapter.photoGalleryItems.removeAt(0)
                }
                val gridLayoutManager = GridLayoutManager(itemView.context, 2)
                gridLayoutManager.spanSizeLookup = SectionSpanLookup(adapter, 2)
                childRecyclerView.setLayoutManager(gridLayoutManager)
                // addItemDecoration appends on every call, so this count check stops spacing from
                // stacking up each time the recycled holder is rebound.
                if (childRecyclerView.itemDecorationCount == 0) {
                    childRecyclerView.addItemDecoration(GridSpacingDecoration(2))
                }
            } else {
                val afterRemoval = CollectionUtils.toMutableList(article.list)
                afterRemoval.removeAt(0)
                val gridLayoutManager = GridLayoutManager(itemView.context, 2)
                // This lookup gets its own trimmed copy of the list instead of reading the shared
                // adapter state.
                gridLayoutManager.spanSizeLookup = ArticleSpanLookup(1, afterRemoval)
                childRecyclerView.setLayoutManager(gridLayoutManager)
                if (childRecyclerView.itemDecorationCount == 0) {
                    childRecyclerView.addItemDecoration(GridSpacingDecoration(2))
                }
            }
            val adapter1 = CollectionUtils.toMutableList(article.list)
            adapter1.removeAt(0)
            val photoAdapter = ArticleAdapter(adapter1, context, adapter.homeItemClick, 6)
            // The same adapter instance is kept on HomeAdapter, so changes made through
            // photoGalleryItemAdapter appear in this child list.
            adapter.photoGalleryItemAdapter = photoAdapter
            childRecyclerView.adapter = photoAdapter
        }

        // Widget recycler
        adapter.bindChildRecyclerView(article, widgetRecyclerView)

        // Action listeners
        sectionTitleTv.setOnClickListener(HomeClickListener(adapter, article, 22))
    }

    /** Variant 2 — video layout */
    private fun bindSection2(position: Int) {
        val article = adapter.items[position] as DataHome
        val listItems = article.list
        // An empty or null list hides the whole top item and returns before the widget list and
        // click listeners are bound.
        if (listItems.isNullOrEmpty()) {
            mainImageView.visibility = View.GONE
            return
        }
        mainImageView.visibility = View.VISIBLE
        val sectionTitle = app.util.AppUtils.stripHtml(article.layout_title)
        titleTv.text = sectionTitle
        val context = adapter.context

        // The more_videos label is shown only when this result is non-empty and the list holds at
        // least two articles; with one article, nothing lies beyond the featured card.
        val sectionItems = androidx.media3.exoplayer.e_2.n(context, "4", titleTv, article) as Collection<*>?
        if (!sectionItems.isNullOrEmpty() && article.list.size > 1) {
            sectionTitleTv.text = app.util.AppUtils.getLabel(context, "more_videos")
            sectionTitleTv.visibility = View.VISIBLE
        } else {
            sectionTitleTv.visibility = View.GONE
        }

        // The featured block depends on this second call, made with sectionTitleTv, rather than on
        // the first.
        val moreItems = androidx.media3.exoplayer.e_2.n(context, "4", sectionTitleTv, article) as Collection<*>?
        if (!moreItems.isNullOrEmpty()) {
            val featuredArticle = article.list[0] as Articles
            val title = app.util.AppUtils.stripHtml(featuredArticle.article_title)
            slideCountTv.text = title
            slideCountTv.typeface = app.util.AppUtils.getTypefaceForLanguage(context, "4")

            // Premium badge
            val isPremium = featuredArticle.premium_content
            if (isPremium != null) {
                val isEnabled = app.util.ArticleStyles.enabled
                // In this layout the badge goes into cardLayout and the ImageView held in
                // slideLayout, matching the variant-2 mapping.
                app.util.AppUtils.setPremiumBadge(
                    adapter.context, isEnabled, false,
                    cardLayout as RelativeLayout, slideLayout as ImageView, premiumText, "3", isPremium
                )
            }

            // Duration
            val duration = featuredArticle.duration ?: "0"
            // A null duration falls back to "0", so formatDuration never receives null.
            val formattedDuration = app.util.AppUtils.formatDuration(duration)
            categoryTv.text = formattedDuration
            categoryTv.typeface = app.util.AppUtils.getTypefaceForLanguage(context, "4")

            // Image
            if (featuredArticle.article_image != null &&
                !StringUtils.equals(featuredArticle.article_image, "null", false)
            ) {
                val imgUrl = featuredArticle.article_image
                // premiumIcon holds the mainImageView id in this layout, so this is the featured
                // image.
                app.util.AppUtils.loadImage(premiumIcon, imgUrl!!, "landscape", false)
            }

            // Tapping the itemRL area opens the featured article itself, not the section.
            premiumLayout.setOnClickListener(ArticleClickListener2(adapter, featuredArticle, 8))

            // Remaining items after the featured one
            adapter.podcastItems = CollectionUtils.toMutableList(article.list)
            if (adapter.podcastItems.isNotEmpty()) {
                // podcastItems ends up holding the list without its featured entry, the same items
                // as the child adapter below.
                adapter.podcastItems.removeAt(0)
            }

            // Child recycler — 2-column grid
            val gridLayoutManager = GridLayoutManager(itemView.context, 2)
            gridLayoutManager.spanSizeLookup = SectionSpanLookup(adapter, 3)
            childRecyclerView.setLayoutManager(gridLayoutManager)
            // The count check again keeps the spacing decoration from being added more than once
            // to a rebound holder.
            if (childRecyclerView.itemDecorationCount == 0) {
                childRecyclerView.addItemDecoration(GridSpacingDecoration(2))
            }
            val adapter1 = CollectionUtils.toMutableList(article.list)
            adapter1.removeAt(0)
            val articleAdapter = ArticleAdapter(adapter1, context, adapter.homeItemClick, 4)
            childRecyclerView.adapter = articleAdapter
            childRecyclerView.isNestedScrollingEnabled = false
            childRecyclerView.setHasFixedSize(true)
        }

        // Widget recycler
        adapter.bindChildRecyclerView(article, widgetRecyclerView)

        // Action listeners
        sectionTitleTv.setOnClickListener(HomeClickListener(adapter, article, 28))
        // The section heading and the more-videos label both act on the section, with codes 29 and
        // 28.
        titleTv.setOnClickListener(HomeClickListener(adapter, article, 29))
    }
}
