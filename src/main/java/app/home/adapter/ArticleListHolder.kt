/*
 * Binds an Articles entry from the owning HomeArticlesAdapter into a list-style row: title, hidden
 * category, relative date, image, premium badge and play icon, then a ClickHandler built with the
 * value 22 that carries the item. Unlike ArticleHolder it has no live badge. Its view lookups use
 * this layout's own ids and run once at construction, before any bind.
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

class ArticleListHolder(val owner: HomeArticlesAdapter, itemView: View) : TopHeaderHandler(itemView) {
    override fun bind(position: Int, holder: TopHeaderHandler) {
        // owner.items must be an ArrayList and the entry at position must be an Articles;
        // otherwise the casts throw ClassCastException.
        val item = (owner.items as ArrayList<*>)[position] as Articles
        val context = owner.context
        // The title, category and date all use the typeface for key "4".
        val typeface = AppUtils.getTypefaceForLanguage(context, "4")
        titleText.setTypeface(typeface)
        val title = item.article_title
        titleText.text = AppUtils.stripHtml(title)
        val typeface1 = AppUtils.getTypefaceForLanguage(context, "4")
        categoryText.setTypeface(typeface1)
        item.category

        // The category text is hidden for every item, regardless of its value.
        AppUtils.hideView(categoryText)
        val typeface2 = AppUtils.getTypefaceForLanguage(context, "4")
        dateText.setTypeface(typeface2)
        val date = item.posted_on
        // With no posted_on, the date text is set to null, which erases any date from the row's
        // previous use.
        val formattedDate = if (date != null) {
            AppUtils.formatTimeAgo(date, dateText, true)
        } else null
        this.dateText.setText(formattedDate)

        val articleImage = item.article_image
        // The image is reset before the conditional load so a reused row cannot keep an older
        // picture.
        imageView.setImageDrawable(null)
        if (articleImage != null) {
            // Loading is skipped for a null URL or one containing "null", and imageView stays
            // cleared.
            if (!StringUtils2.contains(articleImage, "null", false)) {
                AppUtils.loadImage(imageView, articleImage, "landscape", false)
            }
        }
        val column = item.premium_content
        if (column != null) {
            val enabled = ArticleStyles.enabled
            AppUtils.setPremiumBadge(context, enabled, true, premiumLayout, premiumIcon, premiumText, "2", column)
        }
        val articleType = item.article_type
        if (articleType != null) {
            // This is skipped when article_type is null, which leaves the play icon as the last
            // bind set it.
            AppUtils.setPlayIcon(playIcon, item.show_icon, owner.header, articleType)
        }
        container.setOnClickListener(
            ClickHandler(22, owner, item)
        )
    }

    val categoryText: TextView = itemView.findViewById<TextView>(R.id.categoryTv)
    val container: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.container)
    val dateText: TextView = itemView.findViewById<TextView>(R.id.dateTv)
    val imageView: ImageView = itemView.findViewById<ImageView>(R.id.imageView)
    val playIcon: ImageView = itemView.findViewById<ImageView>(R.id.playicon)
    val premiumIcon: ImageView = itemView.findViewById<ImageView>(R.id.premiumIcon)
    val premiumLayout: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.premiumLayout)
    val premiumText: TextView = itemView.findViewById<TextView>(R.id.premiumText)
    val titleText: TextView = itemView.findViewById<TextView>(R.id.titleTv)
}
