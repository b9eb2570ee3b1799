/*
 * Binds one home section into a row: the stripped section title, a top card for the first article
 * whose list_item_type is not "0", a child list of the remaining such articles, the widget list
 * and an optional sub-category list. All data comes from adapter.items at the bound position.
 * adapter.context and adapter.homeItemClick are passed on to the child adapters and click
 * listeners. The top card and child list are filled only when e_2.n returns a non-empty result and
 * at least one article passes the filter. The title listener, widgets and sub-categories are
 * handled on every bind.
 */
package app.home3

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.media3.exoplayer.e_2
import app.util.AppUtils
import app.util.ArticleStyles
import app.home.adapter.HomeArticlesAdapter
import app.adapters.MixedItemAdapter
import com.bradano.R
import com.bradano.models.home.Articles

class HomeArticleHolder(private val adapter: HomeAdapter, view: View) : ActionViewHolder(view) {
    val articleLayout: RelativeLayout
    val articleTitleText: TextView
    val categoryText: TextView
    val childList: RecyclerView
    val playIcon: ImageView
    private val premiumIcon: ImageView
    private val premiumLayout: RelativeLayout
    private val premiumText: TextView
    val subCategoryContainer: View
    val subCategoryList: RecyclerView
    val timeText: TextView
    private val titleText: TextView
    val topImage: ImageView
    val widgetList: RecyclerView

    init {
        subCategoryList = view.findViewById(R.id.titleRecyclerView)
        subCategoryContainer = view.findViewById(R.id.view)
        childList = view.findViewById(R.id.childRecyclerView)
        widgetList = view.findViewById(R.id.widgetRecyclerView)
        titleText = view.findViewById(R.id.headingMainTv)
        articleTitleText = view.findViewById(R.id.titleTv)
        categoryText = view.findViewById(R.id.politicsTv)
        timeText = view.findViewById(R.id.timeTv)
        topImage = view.findViewById(R.id.topImageView)
        articleLayout = view.findViewById(R.id.topLayout)
        playIcon = view.findViewById(R.id.playicon)
        premiumLayout = view.findViewById(R.id.premiumLayout)
        premiumIcon = view.findViewById(R.id.premiumIcon)
        premiumText = view.findViewById(R.id.premiumText)
    }

    override fun bind(position: Int, holder: ActionViewHolder) {
        val home = adapter.items[position]
        val title = home.layout_title
        titleText.text = AppUtils.stripHtml(title)
        val context = adapter.context
        val layoutArticles = e_2.n(context, "4", titleText, home)
        val homeItemClick2 = adapter.homeItemClick
        // The any check ensures filteredArticles2 gets at least one entry, so index 0 below
        // exists; for example, a list of only type "0" articles skips the whole block.
        if (layoutArticles != null && !layoutArticles.isEmpty() && home.list.any { it.list_item_type != "0" }) {
             val homeArticles = home.list
           val filteredArticles2 = ArrayList<Articles>()
            for (article in homeArticles) {
                if (article.list_item_type != "0") {
                    filteredArticles2.add(article)
                }
            }
            val topArticle = filteredArticles2[0]
            val premiumContent = topArticle.premium_content
            // The badge is set only when premium_content is non-null; otherwise the premium views
            // are left as they are.
            if (premiumContent != null) {
                AppUtils.setPremiumBadge(adapter.context, ArticleStyles.enabled, false, premiumLayout, premiumIcon, premiumText, "1", premiumContent)
            }
            topArticle.category
            AppUtils.hideView(categoryText)
            categoryText.setTypeface(AppUtils.getTypefaceForLanguage(context, "4"))
            articleTitleText.text = AppUtils.stripHtml(topArticle.article_title)
            articleTitleText.setTypeface(AppUtils.getTypefaceForLanguage(context, "4"))
            val postedOn = topArticle.posted_on
            // A missing posted_on sets null text, so a reused row shows no earlier time.
            timeText.text = if (postedOn != null) AppUtils.formatTimeAgo(postedOn, timeText, true) else null
            timeText.setTypeface(AppUtils.getTypefaceForLanguage(context, "4"))
            val articleImage = topArticle.article_image
            // Loads the image only when article_image is non-null and does not contain a lowercase
            // "null" (ignoreCase is false); for example, "img/null.png" clears the view instead.
            if (!(articleImage == null || articleImage.contains("null", false))) {
                AppUtils.loadImage(topImage, topArticle.article_image, "landscape", false)
            } else {
                topImage.setImageDrawable(null)
            }
            articleLayout.setOnClickListener(ArticleClickListener2(adapter, topArticle, 0))
            val articleType = topArticle.article_type
            if (articleType != null) {
                AppUtils.setPlayIcon(playIcon, topArticle.show_icon, home.show_icon, articleType)
            }
            AppUtils.setupFlexLayout(context, childList)
            // the first article is already shown in the top card
            val arrayList2 = ArrayList(filteredArticles2)
            // Removing from the copy leaves filteredArticles2 unchanged; for example, 4 filtered
            // articles give a child list of 3, and 1 gives an empty child list.
            arrayList2.removeAt(0)
            childList.adapter = HomeArticlesAdapter(arrayList2, context, homeItemClick2, home.show_icon, 0)
            childList.isNestedScrollingEnabled = false
            childList.setHasFixedSize(true)
        }
        // This listener is attached even when the top card block is skipped; 5 is the kind
        // HomeClickListener receives for title taps here.
        titleText.setOnClickListener(HomeClickListener(adapter, home, 5))
        adapter.bindChildRecyclerView(home, widgetList)
        // With no sub-categories the container is hidden and bind returns before any sub-category
        // adapter is set.
        if (home.sub_categories == null || home.sub_categories.isEmpty()) {
            subCategoryContainer.visibility = View.GONE
            return
        }
        subCategoryContainer.visibility = View.VISIBLE
        subCategoryList.adapter = MixedItemAdapter(home.sub_categories, context, homeItemClick2)
        subCategoryList.isNestedScrollingEnabled = false
        subCategoryList.setHasFixedSize(true)
    }
}
