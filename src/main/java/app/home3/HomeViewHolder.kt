/*
 * Binds one DataHome section of the home list to one of two layouts, chosen by the viewType given
 * at construction. The constructor looks up every view once, using different view ids for each
 * type. bind reads the section at the given position and fills a headline card from its first
 * article. The remaining articles go into a new ArticleAdapter2, which is also stored on
 * adapter.topNewsAdapter. Finally a recycler is handed to adapter.bindChildRecyclerView, and when
 * the section has no articles the card views are hidden instead.
 */
package app.home3

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.MixedItemAdapter
import app.home.adapter.ArticleAdapter2
import app.util.AppUtils
import app.util.ArticleStyles
import com.bumptech.glide.Glide
import com.bradano.R
import com.bradano.models.home.Articles
import com.bradano.models.home.DataHome

// Both layouts share these fields; view type 1 binds some of them to other views than view type 0
class HomeViewHolder(
    val adapter: HomeAdapter,
    view: View,
    val viewType: Int
) : ActionViewHolder(view) {

    /**
     * Type 0 uses this for the top article's highlights through MixedItemAdapter; type 1 uses it
     * for the articles after the first.
     */
    val highlightsRecycler: RecyclerView
    /**
     * Type 0 shows the articles after the first here; type 1 passes this recycler to
     * adapter.bindChildRecyclerView.
     */
    val articlesRecycler: RecyclerView

    /**
     * Loaded with the top article's image in landscape form; it is not reloaded when the image is
     * null or "null".
     */
    val thumbnail: ImageView
    /**
     * Receives the click listener for the top article on each bind.
     */
    val cardLayout: ConstraintLayout
    /**
     * Type 0 passes this to AppUtils.hideView after making it visible; type 1 shows the top
     * article's title in it.
     */
    val categoryText: TextView
    /**
     * Type 0 shows the top article's title; type 1 shows the section's layout_title and opens the
     * section when clicked.
     */
    val titleText: TextView
    /**
     * Type 0 shows the time since posting; type 1 passes this to AppUtils.hideView.
     */
    val dateText: TextView

    /**
     * Together with premiumIcon, passed to AppUtils.setPremiumBadge whenever the top article has
     * premium_content.
     */
    val premiumLayout: RelativeLayout
    val premiumIcon: ImageView
    /**
     * Type 0 gives this view to setPremiumBadge; type 1 only sets its typeface, and the badge text
     * goes to widgetView, which has the same id.
     */
    val premiumText: TextView

    /**
     * Shown only when the top article's is_live equals "1" and set to GONE otherwise, so a
     * recycled holder never keeps an old live state.
     */
    val liveBadge: LinearLayout
    val liveIcon: ImageView
    val playIcon: ImageView

    val widgetView: View // RecyclerView for view type 0, TextView for view type 1
    /**
     * Type 0 only sets a typeface here; type 1 shows the time since posting.
     */
    val subtitleText: TextView

    /**
     * Only 0 and 1 pair the same views with the same bind branch: init treats every value except 1
     * as type 0, and bind treats every value except 0 as type 1.
     */
    init {
        if (viewType == 1) {
            // View type 1 puts childRecyclerView here, while type 0 uses that id for
            // articlesRecycler.
            highlightsRecycler = itemView.findViewById(R.id.childRecyclerView)
            articlesRecycler = itemView.findViewById(R.id.widgetRecyclerView)
            thumbnail = itemView.findViewById(R.id.topImageView)
            cardLayout = itemView.findViewById(R.id.topLayout)

            categoryText = itemView.findViewById(R.id.titleTv)
            titleText = itemView.findViewById(R.id.mainHeadingTv)
            dateText = itemView.findViewById(R.id.politicsTv)

            subtitleText = itemView.findViewById(R.id.timeTv)
            premiumText = itemView.findViewById(R.id.premiumText)
            liveBadge = itemView.findViewById(R.id.liveLL)

            // The two icon ids are swapped against type 0, so both branches of bind load the live
            // GIF into liveImg and pass playicon to setPlayIcon.
            playIcon = itemView.findViewById(R.id.liveImg)
            liveIcon = itemView.findViewById(R.id.playicon)

            premiumLayout = itemView.findViewById(R.id.premiumLayout)
            premiumIcon = itemView.findViewById(R.id.premiumIcon)
            // Same id as premiumText, so widgetView can be cast to TextView in bind's type 1
            // branch.
            widgetView = itemView.findViewById(R.id.premiumText)
        } else {
            highlightsRecycler = itemView.findViewById(R.id.descRecyclerView)
            articlesRecycler = itemView.findViewById(R.id.childRecyclerView)
            widgetView = itemView.findViewById(R.id.widgetRecyclerView)
            thumbnail = itemView.findViewById(R.id.topImageView)
            cardLayout = itemView.findViewById(R.id.topLayout)

            categoryText = itemView.findViewById(R.id.politicsTv)
            titleText = itemView.findViewById(R.id.titleTv)
            dateText = itemView.findViewById(R.id.timeTv)
            // Type 0 binds subtitleText and premiumText to the same premiumText view, so typeface
            // changes through either affect one view.
            subtitleText = itemView.findViewById(R.id.premiumText)
            playIcon = itemView.findViewById(R.id.playicon)
            liveBadge = itemView.findViewById(R.id.liveLL)
            liveIcon = itemView.findViewById(R.id.liveImg)

            premiumLayout = itemView.findViewById(R.id.premiumLayout)
            premiumIcon = itemView.findViewById(R.id.premiumIcon)
            premiumText = itemView.findViewById(R.id.premiumText)
        }
    }

    /**
     * Dispatches on the holder's own viewType, not on anything stored in the item, and makes no
     * use of vieHolder.
     */
    override fun bind(position: Int, vieHolder: ActionViewHolder?) {
        when (viewType) {
            0 -> {
                // The item at position must be a DataHome; any other type makes the cast throw
                // ClassCastException.
                val dataHome = adapter.items[position] as DataHome
                val articlesList : List<Articles>? = dataHome.list

                // A null list and an empty list both take the hide branch, and only a list with at
                // least one article fills the card.
                if (!articlesList.isNullOrEmpty()) {
                    // Topline Articles

                    highlightsRecycler.apply {
                        // Views are made visible again because a recycled holder may still have
                        // them GONE from an earlier section with no articles.
                        visibility = View.VISIBLE
                    }

                    articlesRecycler.apply {
                        visibility = View.VISIBLE
                    }

                    thumbnail.apply {
                        visibility = View.VISIBLE
                    }

                    titleText.apply {
                        visibility = View.VISIBLE
                    }

                    categoryText.apply {
                        visibility = View.VISIBLE
                    }

                    dateText.apply {
                        visibility = View.VISIBLE
                    }

                    // Index 0 exists because the check above ruled out an empty list.
                    val topArticle = dataHome.list[0]

                    val premiumContent = topArticle.premium_content
                    // When premium_content is null, the badge views are not touched during this
                    // bind.
                    if (premiumContent != null) {
                        val premiumContentEnabled = ArticleStyles.enabled
                        val isStoryView = false
                        val view: RelativeLayout = premiumLayout
                        val imageView: ImageView = premiumIcon
                        val textView: TextView = premiumText
                        val articlesType: String = "1"
                        AppUtils.setPremiumBadge(
                            adapter.context,
                            premiumContentEnabled,
                            isStoryView,
                            view,
                            imageView,
                            textView,
                            articlesType,
                            premiumContent
                        )
                    }

                    // Apply style + content
                    titleText.apply {
                        text = AppUtils.stripHtml(topArticle.article_title)
                        typeface = AppUtils.getTypefaceForLanguage(
                            adapter.context,
                            "4"
                        )
                    }

                    // The image is skipped for null and for the exact lowercase text "null"; with
                    // ignoreCase false, "NULL" would still be passed to loadImage.
                    if (topArticle.article_image != null && !topArticle.article_image.equals("null", false)) {
                        val imageUrl = topArticle.article_image
                        AppUtils.loadImage(thumbnail, imageUrl!!, "landscape", false)
                    }

                    val articleType = topArticle.article_type
                    if (articleType != null) {
                        // Passes both the article's show_icon and the section's show_icon, so
                        // AppUtils.setPlayIcon can weigh both.
                        AppUtils.setPlayIcon(
                            playIcon,
                            topArticle.show_icon,
                            dataHome.show_icon,
                            articleType
                        )
                    }

                    topArticle.category
                    // The category view is made visible above and is then handed to
                    // AppUtils.hideView here; its typeface is still set below.
                    AppUtils.hideView(categoryText)

                    categoryText.apply {
                        typeface = AppUtils.getTypefaceForLanguage(
                            adapter.context,
                            "4"
                        )
                    }

                    val postedOn = topArticle.posted_on
                    // When posted_on is null the text becomes null, which clears any time left
                    // over from a recycled bind.
                    dateText.text =
                        postedOn?.let { AppUtils.formatTimeAgo(it, dateText, true) }
                    dateText.typeface = AppUtils.getTypefaceForLanguage(
                        adapter.context,
                        "4"
                    )

                    // In type 0 this is the premiumText view, so this typeface lands on the badge
                    // text.
                    subtitleText.typeface = AppUtils.getTypefaceForLanguage(
                        adapter.context,
                        "4"
                    )

                    val recommendedArticles = topArticle.highlights

                    if (!recommendedArticles.isNullOrEmpty()) {
                        // Have some highlights

                        highlightsRecycler?.apply {
                            visibility = View.VISIBLE
                            layoutManager = LinearLayoutManager(
                                context,
                                RecyclerView.VERTICAL,
                                false
                            )
                            itemAnimator = DefaultItemAnimator()
                            // Inside apply, adapter refers to RecyclerView.adapter, so the
                            // HomeAdapter must be reached through this@HomeViewHolder.
                            adapter = MixedItemAdapter(
                                this@HomeViewHolder.adapter.context,
                                topArticle,
                                this@HomeViewHolder.adapter.homeItemClick
                            )

                            // Turning off nested scrolling lets the inner highlights list move
                            // with the outer list instead of scrolling by itself.
                            isNestedScrollingEnabled = false
                            setHasFixedSize(true)
                        }
                    } else {
                        // No highlights, hide the list
                        highlightsRecycler?.apply {
                            visibility = View.GONE
                        }
                    }

                    // Check if is live?
                    val isLive = topArticle.is_live == "1"
                    // Only the exact string "1" counts as live; "true" or "01" leave the badge
                    // hidden.
                    if (isLive) {
                        Glide.with(adapter.context).asGif().load(R.drawable.live).into(liveIcon)
                        liveBadge.apply {
                            visibility = View.VISIBLE
                        }
                    } else {
                        // Hide
                        liveBadge.apply {
                            visibility = View.GONE
                        }
                    }

                    // Type 0 passes click type 5 to ArticleClickListener2, while type 1 passes 6.
                    cardLayout.setOnClickListener(
                        ArticleClickListener2(
                            adapter, topArticle,
                            5
                        )
                    )

                    // Copies the list so that removeAt(0) leaves dataHome.list intact; a section
                    // with 4 articles gives ArticleAdapter2 the last 3.
                    val moreArticles: ArrayList<Articles> = ArrayList(dataHome.list)
                    moreArticles.removeAt(0)
                    // topNewsAdapter is replaced on every bind, so it always holds the adapter of
                    // the section bound most recently.
                    adapter.topNewsAdapter = ArticleAdapter2(
                        moreArticles,
                        adapter.context,
                        adapter.homeItemClick,
                        dataHome.show_icon
                    )
                    articlesRecycler.adapter = adapter.topNewsAdapter
                } else {
                    // Hide all articles here

                    highlightsRecycler.apply {
                        // Only these six views are hidden; the live badge, premium views and click
                        // listener keep their earlier state.
                        visibility = View.GONE
                    }

                    articlesRecycler.apply {
                        visibility = View.GONE
                    }

                    thumbnail.apply {
                        visibility = View.GONE
                    }

                    titleText.apply {
                        visibility = View.GONE
                    }

                    categoryText.apply {
                        visibility = View.GONE
                    }

                    dateText.apply {
                        visibility = View.GONE
                    }
                }

                // Runs whether or not the section has articles; the cast holds for type 0 because
                // widgetView is widgetRecyclerView there.
                adapter.bindChildRecyclerView(
                    dataHome, widgetView as RecyclerView
                )

                return
            }
            else -> {
                // Type 1 branch, with the same DataHome cast precondition as type 0.
                val dataHome = adapter.items[position] as DataHome
                val articles: List<Articles>? = dataHome.list

                if (!articles.isNullOrEmpty()) {
                    // Topline Articles

                    highlightsRecycler.apply {
                        // articlesRecycler is not shown here because type 1 hands it to
                        // bindChildRecyclerView at the end.
                        visibility = View.VISIBLE
                    }

                    thumbnail.apply {
                        visibility = View.VISIBLE
                    }

                    dateText.apply {
                        visibility = View.VISIBLE
                    }

                    categoryText.apply {
                        visibility = View.VISIBLE
                    }

                    subtitleText.apply {
                        visibility = View.VISIBLE
                    }

                    titleText.apply {
                        visibility = View.VISIBLE
                    }

                    val topArticle = dataHome.list[0]

                    // Apply style + content
                    titleText.apply {
                        // In this layout the main heading shows the section's layout_title, and
                        // the top article's title goes to categoryText.
                        text = AppUtils.stripHtml(dataHome.layout_title)
                        typeface = AppUtils.getTypefaceForLanguage(
                            adapter.context,
                            "4"
                        )
                    }

                    categoryText.apply {
                        text = AppUtils.stripHtml(topArticle.article_title)
                        typeface = AppUtils.getTypefaceForLanguage(
                            adapter.context,
                            "4"
                        )
                    }

                    if (topArticle.article_image != null && !topArticle.article_image.equals("null", false)) {
                        val imageUrl = topArticle.article_image
                        AppUtils.loadImage(thumbnail, imageUrl!!, "landscape", false)
                    }

                    val premiumContent = topArticle.premium_content
                    if (premiumContent != null) {
                        val premiumContentEnabled = ArticleStyles.enabled
                        val isStoryView = false
                        val view: RelativeLayout = premiumLayout
                        val imageView: ImageView = premiumIcon
                        // The cast holds only for type 1, where widgetView was found with the
                        // premiumText id.
                        val textView: TextView = widgetView as TextView
                        val articlesType: String = "1"
                        AppUtils.setPremiumBadge(
                            adapter.context,
                            premiumContentEnabled,
                            isStoryView,
                            view,
                            imageView,
                            textView,
                            articlesType,
                            premiumContent
                        )
                    }

                    val articleType = topArticle.article_type
                    if (articleType != null) {
                        // In type 1 liveIcon is the playicon view, so this matches the view type 0
                        // passes to setPlayIcon.
                        AppUtils.setPlayIcon(
                            liveIcon,
                            topArticle.show_icon,
                            dataHome.show_icon,
                            articleType
                        )
                    }

                    topArticle.category
                    // In type 1 dateText is the politicsTv view, the same id type 0 hides through
                    // categoryText.
                    AppUtils.hideView(dateText)

                    dateText.apply {
                        typeface = AppUtils.getTypefaceForLanguage(
                            adapter.context,
                            "4"
                        )
                    }

                    val postedOn = topArticle.posted_on
                    subtitleText.apply {
                        // A null posted_on leaves the time text null, clearing text from an
                        // earlier bind.
                        text = postedOn?.let { AppUtils.formatTimeAgo(it, subtitleText, true) }
                        typeface = AppUtils.getTypefaceForLanguage(
                            adapter.context,
                            "4"
                        )
                    }

                    premiumText.apply {
                        typeface = AppUtils.getTypefaceForLanguage(
                            adapter.context,
                            "4"
                        )
                    }

                    // Check if is live?
                    val isLive = topArticle.is_live == "1"
                    if (isLive) {
                        // In type 1 playIcon is the liveImg view, so the GIF goes to the same id
                        // as in type 0.
                        Glide.with(adapter.context).asGif().load(R.drawable.live).into(playIcon)

                        liveBadge.apply {
                            visibility = View.VISIBLE
                        }
                    } else {
                        // Hide
                        liveBadge.apply {
                            visibility = View.GONE
                        }
                    }

                    cardLayout.setOnClickListener(
                        ArticleClickListener2(
                            adapter, topArticle,
                            6
                        )
                    )
                    // The heading click reports the whole section through HomeClickListener with
                    // click type 27, while the card click reports the top article.
                    titleText.setOnClickListener(HomeClickListener(adapter, dataHome, 27))

                    val moreArticles: ArrayList<Articles> = ArrayList(dataHome.list)
                    moreArticles.removeAt(0)
                    adapter.topNewsAdapter = ArticleAdapter2(
                        moreArticles,
                        adapter.context,
                        adapter.homeItemClick,
                        dataHome.show_icon
                    )
                    // In type 1 the articles after the first fill highlightsRecycler; type 0 puts
                    // them in articlesRecycler.
                    highlightsRecycler.adapter = adapter.topNewsAdapter
                    highlightsRecycler.isNestedScrollingEnabled = (false)
                    highlightsRecycler.setHasFixedSize(true)
                } else {
                    // Hide all articles here

                    highlightsRecycler.apply {
                        visibility = View.GONE
                    }

                    categoryText.apply {
                        visibility = View.GONE
                    }

                    subtitleText.apply {
                        visibility = View.GONE
                    }

                    thumbnail.apply {
                        visibility = View.GONE
                    }

                    titleText.apply {
                        visibility = View.GONE
                    }

                    dateText.apply {
                        visibility = View.GONE
                    }
                }

                // Runs for empty and non-empty sections alike; in type 1 articlesRecycler is the
                // widgetRecyclerView, the same id type 0 passes.
                adapter.bindChildRecyclerView(
                    dataHome, articlesRecycler
                )
            }
        }
    }
}
