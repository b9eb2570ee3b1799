/*
 * Binds an Articles entry from the owning ArticleAdapter into a video card: title, premium badge
 * with style key "3", formatted duration and landscape image. It then attaches a ClickHandler
 * built with the value 29 that carries the item. The view fields are found once at construction
 * and are only updated by bind.
 */
package app.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.home.click.ClickHandler
import app.text.StringUtils2
import app.util.AppUtils
import app.util.ArticleStyles
import com.bradano.R
import com.bradano.models.home.Articles

class VideoHolder(val owner: ArticleAdapter, itemView: View) : BaseAdBannerHolder(itemView) {
    override fun bind(position: Int, holder: BaseAdBannerHolder) {
        // A non-Articles item at this position throws ClassCastException.
        val item = owner.items[position] as Articles
        val context = owner.context
        val typeface = AppUtils.getTypefaceForLanguage(context, "4")
        titleText.setTypeface(typeface)
        val title = item.article_title
        titleText.text = AppUtils.stripHtml(title)
        val typeface1 = AppUtils.getTypefaceForLanguage(context, "4")
        durationText.setTypeface(typeface1)
        val column = item.premium_content
        if (column != null) {
            val enabled = ArticleStyles.enabled
            AppUtils.setPremiumBadge(owner.context, enabled, true, premiumLayout, premiumIcon, premiumText, "3", column)
        }
        val duration = item.duration
        // A missing duration is formatted as "0" instead of passing null.
        durationText.setText(AppUtils.formatDuration(duration ?: "0"))
        val articleImage = item.article_image
        if (articleImage != null) {
            // Loading is skipped for URLs containing "null", which leaves mainImageView untouched.
            if (!StringUtils2.contains(articleImage, "null", false)) {
                AppUtils.loadImage(mainImageView, articleImage, "landscape", false)
            }
        }
        // The listener is rebuilt on each bind so a click opens the item now shown, not one from
        // the row's earlier use.
        container.setOnClickListener(
            ClickHandler(29, owner, item)
        )
    }


    val container: CardView = itemView.findViewById<CardView>(R.id.container)
    val durationText: TextView = itemView.findViewById<TextView>(R.id.durationTv)
    val premiumIcon: ImageView = itemView.findViewById<ImageView>(R.id.premiumIcon)
    val premiumLayout: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.premiumLayout)
    val premiumText: TextView = itemView.findViewById<TextView>(R.id.premiumText)
    val mainImageView: ImageView = itemView.findViewById<ImageView>(R.id.mainImageView)
    val titleText: TextView = itemView.findViewById<TextView>(R.id.titleTv)
}
