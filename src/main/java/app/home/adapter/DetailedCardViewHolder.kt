/*
 * Binds an expanded article card in a FeedAdapter that opens shorts, filling image, category,
 * update time, title, excerpt and a read-more label through AppUtils. Four views get a
 * ShortsClickListener with the same item and position: the excerpt, the whole item, the title and
 * read-more, with kinds 0 to 3. All four kinds lead to openShort with the same arguments. The
 * share icon gets a ShareClickListener with kind 0. The category text is cut down to its first
 * comma-separated entry.
 */
package app.home.adapter

import android.text.Html
import android.text.TextUtils
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.feed.FeedAdapter
import app.util.AppUtils
import app.util.ArticleStyles
import com.bradano.R
import com.bradano.models.home.Articles

class DetailedCardViewHolder(
    private val adapter: FeedAdapter,
    v: View
) : BaseArticleHolder(v) {

    val mainImageView: ImageView     = v.findViewById(R.id.mainImageView)
    val shareIcon: ImageView         = v.findViewById(R.id.shareIcon)
    val categoryTv: TextView         = v.findViewById(R.id.categoryTv)
    val updatedTv: TextView          = v.findViewById(R.id.timeTv)
    val titleTv: TextView            = v.findViewById(R.id.title)
    val excerptTv: TextView          = v.findViewById(R.id.descTv)
    val readMoreTv: TextView         = v.findViewById(R.id.readMoreTv)
    val premiumLayout: RelativeLayout = v.findViewById(R.id.premiumLayout)
    val premiumIcon: ImageView       = v.findViewById(R.id.premiumIcon)
    val premiumText: TextView        = v.findViewById(R.id.premiumText)

    override fun bind(position: Int, itemCallback: BaseArticleHolder) {
        // A non-null cast to Articles: a null or foreign entry at this position throws.
        val item = (adapter.items as List<*>)[position] as Articles

        // Image
        val imgUrl = item.article_image
        // Only an exact "null" string is skipped here, as in CardViewHolder.
        if (imgUrl != null && imgUrl != "null") {
            AppUtils.loadImage(mainImageView, item.article_image!!, "landscape", false)
        }

        val context = adapter.context as Context

        // Read more label
        readMoreTv.typeface = AppUtils.getTypefaceForLanguage(context, "4")
        readMoreTv.text = AppUtils.getLabel(context, "read_more")

        // Category
        val catTypeface = AppUtils.getTypefaceForLanguage(context, "4")
        categoryTv.typeface = catTypeface

        item.premium_content?.let {
            AppUtils.setPremiumBadge(context, ArticleStyles.enabled, false, premiumLayout, premiumIcon, premiumText, "1", it)
        }

        // TextUtils.isEmpty covers both null and "", so a missing category hides the label with
        // GONE and frees its space.
        if (!TextUtils.isEmpty(item.category)) {
            // Html.fromHtml decodes any entities left after stripHtml, then trim and split(",")[0]
            // keep the text before the first comma, so "Politics,World" shows as "Politics".
            categoryTv.visibility = View.VISIBLE
            // First comma-separated entry of the category, stripped of markup
            categoryTv.text = item.category?.takeIf { it.isNotEmpty() }?.let { raw ->
                Html.fromHtml(AppUtils.stripHtml(raw), Html.FROM_HTML_MODE_LEGACY).toString().trim().split(",")[0]
            }.orEmpty()
        } else {
            categoryTv.visibility = View.GONE
        }

        // Updated on
        if (item.updated_on != null) {
            // The time label is written only when updated_on is present, and formatTimeAgo gets
            // false here where the list holders pass true.
            val updatedTypeface = AppUtils.getTypefaceForLanguage(context, "4")
            updatedTv.typeface = updatedTypeface
            updatedTv.text = AppUtils.formatTimeAgo(item.updated_on!!, updatedTv, false)
        }

        // Title
        val titleTypeface = AppUtils.getTypefaceForLanguage(context, "5")
        // The title takes typeface "5" while every other label in this card uses "4".
        titleTv.typeface = titleTypeface
        AppUtils.applyTextSize(context, titleTv, "1")
        titleTv.text = AppUtils.stripHtml(item.article_title)

        // Excerpt
        val excerpt = item.article_excerpt
        // A null or empty excerpt leaves excerptTv untouched, though its click listener is still
        // attached below.
        if (!TextUtils.isEmpty(excerpt)) {
            excerptTv.typeface = AppUtils.getTypefaceForLanguage(context, "4")
            AppUtils.applyTextSize(context, excerptTv, "2")
            excerptTv.text = AppUtils.stripHtml(excerpt)
        }

        // Excerpt click → open short at position
        excerptTv.setOnClickListener(ShortsClickListener(adapter, item, position, 0))

        // ItemView click → open short at position
        itemView.setOnClickListener(ShortsClickListener(adapter, item, position, 1))

        // Title click → open short at position
        titleTv.setOnClickListener(ShortsClickListener(adapter, item, position, 2))

        // Share icon click
        shareIcon.setOnClickListener(ShareClickListener(adapter, item, 0))

        // Read more click → open short at position
        readMoreTv.setOnClickListener(ShortsClickListener(adapter, item, position, 3))
    }
}
