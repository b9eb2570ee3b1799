/*
 * Fills one home article row from the Articles entry at a given position in the owning
 * HomeArticlesAdapter. Kotlin runs property initializers at construction, so the view fields are
 * looked up once even though bind is declared above them. Each bind then only rewrites their
 * contents as RecyclerView reuses the row. bind sets the live badge, title, date, image, premium
 * badge and play icon, hides the category, and attaches a ClickHandler that carries the current
 * item.
 */
package app.home.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.home.click.ClickHandler
import app.text.StringUtils2
import app.util.AppUtils
import app.util.ArticleStyles
import com.bradano.R
import com.bumptech.glide.Glide
import com.bradano.models.home.Articles

class ArticleHolder(val owner: HomeArticlesAdapter, itemView: View) : BaseAdHolder(itemView) {
    override fun bind(position: Int, holder: BaseAdHolder) {
        // This assumes the owner only routes Articles positions here; any other item type throws
        // ClassCastException.
        val item = owner.items[position] as Articles
        val context = owner.context
        val isLive = item.is_live
        // Only the exact string "1" shows the live badge; null, empty, "0" or "true" all hide it.
        if (!TextUtils.isEmpty(isLive) && isLive == "1") {
            layout.visibility = View.VISIBLE
            // Glide loads the bundled live_icon resource as an animated GIF into the badge
            // thumbnail.
            Glide.with(context).asGif().load(R.drawable.live_icon).into(thumbnail)
        } else {
            layout.visibility = View.GONE
        }
        val typeface = AppUtils.getTypefaceForLanguage(context, "4")
        titleText.setTypeface(typeface)
        val title = item.article_title
        titleText.text = AppUtils.stripHtml(title)
        val typeface1 = AppUtils.getTypefaceForLanguage(context, "4")
        categoryText.setTypeface(typeface1)
        item.category
        // The category view is hidden whatever item.category holds.
        AppUtils.hideView(categoryText)
        val typeface2 = AppUtils.getTypefaceForLanguage(context, "4")
        dateText.setTypeface(typeface2)
        val date = item.posted_on
        // A null posted_on leaves formattedDate null, which clears any date text left from the
        // row's previous use.
        val formattedDate = if (date != null) {
            AppUtils.formatTimeAgo(date, dateText, true)
        } else null
        dateText.setText(formattedDate)

        val articleImage = item.article_image
        // The image is cleared first so a reused row does not show the previous article's picture
        // while the new one loads.
        imageView.setImageDrawable(null)
        if (articleImage != null) {
            // A null URL, or one containing the text "null", skips loading and leaves imageView
            // cleared.
            if (!StringUtils2.contains(articleImage, "null", false)) {
                AppUtils.loadImage(imageView, articleImage, "landscape", false)
            }
        }
        // The premium badge is only touched when premium_content is non-null, using the global
        // ArticleStyles.enabled flag and style key "2".
        val column = item.premium_content
        if (column != null) {
            val enabled = ArticleStyles.enabled
            AppUtils.setPremiumBadge(context, enabled, true, premiumLayout, premiumIcon, premiumText, "2", column)
        }
        val articleType = item.article_type
        if (articleType != null) {
            AppUtils.setPlayIcon(playIcon, item.show_icon, owner.header, articleType)
        }
        // A new listener is made on each bind so it captures this item rather than the one the
        // reused row showed last.
        container.setOnClickListener(
            ClickHandler(19, owner, item)
        )
    }

    val imageView: ImageView = itemView.findViewById<ImageView>(R.id.image)
    val categoryText: TextView = itemView.findViewById<TextView>(R.id.politicsTv)
    val container: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.itemContainer)
    val dateText: TextView = itemView.findViewById<TextView>(R.id.timeTv)
    val layout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.liveLL)
    val playIcon: ImageView = itemView.findViewById<ImageView>(R.id.playicon)
    val premiumIcon: ImageView = itemView.findViewById<ImageView>(R.id.premiumIcon)
    val premiumLayout: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.premiumLayout)
    val premiumText: TextView = itemView.findViewById<TextView>(R.id.premiumText)
    val spacer: View = itemView.findViewById<View>(R.id.viewLine)
    val thumbnail: ImageView = itemView.findViewById<ImageView>(R.id.liveImg)
    val titleText: TextView = itemView.findViewById<TextView>(R.id.title)
}
