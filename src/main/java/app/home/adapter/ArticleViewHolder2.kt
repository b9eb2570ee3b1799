/*
 * Binds one article row of HomeArticlesAdapter from the Articles entry at the given position. It
 * fills the title, posted time, landscape image, premium badge and play icon, and gives the item
 * container a ClickHandler. The category label is hidden on every bind, so only its typeface is
 * set. Typefaces come from AppUtils.getTypefaceForLanguage with the adapter's context.
 */
package app.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.home.click.ClickHandler
import app.text.StringUtils2
import app.util.AppUtils
import app.util.ArticleStyles
import com.bradano.R
import com.bradano.models.home.Articles

class ArticleViewHolder2(
    private val adapter: HomeArticlesAdapter,
    v: View
) : SpeakArticleCallback(v) {

    val titleTv: TextView = v.findViewById(R.id.title)
    val politicsTv: TextView = v.findViewById(R.id.politicsTv)
    val timeTv: TextView = v.findViewById(R.id.timeTv)
    val imageView: ImageView = v.findViewById(R.id.image)
    val playIcon: ImageView = v.findViewById(R.id.playicon)
    val clickArea: RelativeLayout = v.findViewById(R.id.itemContainer)
    val premiumLayout: RelativeLayout = v.findViewById(R.id.premiumLayout)
    val premiumIcon: ImageView = v.findViewById(R.id.premiumIcon)
    val premiumText: TextView = v.findViewById(R.id.premiumText)

    override fun bind(position: Int, itemCallback: SpeakArticleCallback) {
        // A non-null cast: a null entry, or one of another type, throws before any view is
        // touched.
        val item = adapter.items[position] as Articles
        val title = AppUtils.stripHtml(item.article_title)
        titleTv.text = title

        val context = adapter.context
        titleTv.typeface = AppUtils.getTypefaceForLanguage(context, "4")

        val category = item.category
        AppUtils.hideView(politicsTv)
        politicsTv.typeface = AppUtils.getTypefaceForLanguage(context, "4")

        val postedOn = item.posted_on
        // With no posted_on the text is set to null, which TextView shows as empty, so a reused
        // row does not keep an older time.
        timeTv.text = postedOn?.let { AppUtils.formatTimeAgo(it, timeTv, true) }
        timeTv.typeface = AppUtils.getTypefaceForLanguage(context, "4")

        // The image load is skipped for a null URL and whenever StringUtils2.contains finds it against the
        // string "null".
        if (item.article_image != null && !StringUtils2.contains(item.article_image, "null", false)) {
            AppUtils.loadImage(imageView, item.article_image!!, "landscape", false)
        }

        item.premium_content?.let {
            AppUtils.setPremiumBadge(context, ArticleStyles.enabled, true, premiumLayout, premiumIcon, premiumText, "2", it)
        }

        // setPlayIcon also receives adapter.header, and it runs only when article_type is present.
        item.article_type?.let {
            AppUtils.setPlayIcon(playIcon, item.show_icon, adapter.header, it)
        }

        clickArea.setOnClickListener(ClickHandler(26, adapter, item))
    }
}
