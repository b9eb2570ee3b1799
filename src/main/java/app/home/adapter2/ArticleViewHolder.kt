/*
 * Binds one article row of ArticleAdapter. It reads the item at the given position from
 * adapter.items, fills the title and slide count, sets the premium badge and loads the image
 * through the app's AppUtils helpers. It then attaches ArticleClickListener instances that report
 * clicks back through the adapter. The views are looked up once, when the holder is created, and
 * rewritten on each bind.
 */
package app.home.adapter2

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.home.adapter.ArticleAdapter
import app.util.AppUtils
import app.util.ArticleStyles
import com.bradano.R
import com.bradano.models.home.Articles

class ArticleViewHolder(
    val adapter: ArticleAdapter,
    itemView: View
) : BaseViewHolder(itemView) {

    // ===================== Views =====================
    val cardContainer: CardView = itemView.findViewById(R.id.cardView)
    val ivArticleImage: ImageView = itemView.findViewById(R.id.imageView)
    val slideCount: TextView = itemView.findViewById(R.id.countTv)
    val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)

    val premiumLayout: RelativeLayout = itemView.findViewById(R.id.premiumLayout)
    val premiumIcon: ImageView = itemView.findViewById(R.id.premiumIcon)
    val premiumText: TextView = itemView.findViewById(R.id.premiumText)

    val slideCountCard: CardView = itemView.findViewById(R.id.countCard)

    override fun bind(position: Int, baseholder: BaseViewHolder) {
        val context = adapter.context
        // The cast throws ClassCastException if that position holds anything other than Articles.
        val item = adapter.items[position] as Articles

        // ---------------- Title & Slide count ----------------
        val lang = "4"
        // The fixed "4" is passed as the language code for both the title and count typefaces.
        val typeface = AppUtils.getTypefaceForLanguage(context, lang)

        tvTitle.typeface = typeface
        tvTitle.text = AppUtils.stripHtml(item.article_title)

        // Null or empty total_slide hides the count card; otherwise the card is shown again, since
        // a recycled row may have hidden it.
        if (item.total_slide.isNullOrEmpty()) {
            slideCountCard.visibility = View.GONE
        } else {
            slideCountCard.visibility = View.VISIBLE
            slideCount.typeface = AppUtils.getTypefaceForLanguage(context, lang)
            slideCount.text = item.total_slide
        }

        // ---------------- Premium logic ----------------
        val isPremium = ArticleStyles.enabled
        val premiumValue = item.premium_content
        // The badge call runs only when premium_content is non-null.
        if (premiumValue != null) {
            AppUtils.setPremiumBadge(
                context,
                isPremium,
                true,
                premiumLayout,
                premiumIcon,
                premiumText,
                "3",
                premiumValue
            )
        }

        // ---------------- Image Loading ----------------
        ivArticleImage.setImageDrawable(null)
        // The image is cleared first so a recycled view does not show the previous item's picture.
        // A null url or the literal "null" (case-sensitive) leaves it empty.
        item.article_image?.let {
            if (!it.equals("null", ignoreCase = false)) {
                val imageUrl = item.article_image

                AppUtils.loadImage(
                    ivArticleImage,
                    imageUrl,
                    "landscape",
                    false
                )
            }
        }

        // ---------------- Click Listeners ----------------
        tvTitle.setOnClickListener(ArticleClickListener(adapter, item, ArticleClickListener.TITLE_CLICK))
        // Title and card get separate listener instances for the same article.
        cardContainer.setOnClickListener(ArticleClickListener(adapter, item, ArticleClickListener.ARTICLE_CLICK))
    }
}
