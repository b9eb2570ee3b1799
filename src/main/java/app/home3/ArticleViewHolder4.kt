/*
 * Binds one article card in an ArticleAdapter list. bind casts the item at the holder's position
 * to Articles, then fills the image, the premium badge, the title and a date line. Every text view
 * gets its typeface from AppUtils.getTypefaceForLanguage with the same "4" argument. Last, a click
 * on the card container is routed to an ItemClickListener built from the adapter, the item and 8.
 */
package app.home3

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.home.adapter.ArticleAdapter
import app.news.listeners.ItemClickListener
import app.util.AppUtils
import com.bradano.models.home.Articles
import app.util.ArticleStyles
import com.google.android.material.imageview.ShapeableImageView

class ArticleViewHolder4(
    val adapter: ArticleAdapter,
    view: View
) : ErrorViewHolder(view) {
    val container: ConstraintLayout = view.findViewById(2131428150)
    val titleView: TextView = view.findViewById(2131428867)
    val categoryView: TextView = view.findViewById(2131428552)
    val dateView: TextView = view.findViewById(2131428856)
    val imageView: ShapeableImageView = view.findViewById(2131428102)
    val premiumLayout: RelativeLayout = view.findViewById(2131428563)
    val premiumIcon: ImageView = view.findViewById(2131428562)
    val premiumText: TextView = view.findViewById(2131428565)

    override fun bind(position: Int, holder: ErrorViewHolder) {
        val item = adapter.items[position] as Articles
        val imageUrl = item.article_image
        // The image is loaded only when the URL is non-null and is not the literal text "null". In
        // any other case this call leaves the image view untouched.
        if (imageUrl != null && !imageUrl.equals("null", ignoreCase = false)) {
            AppUtils.loadImage(imageView, imageUrl, "landscape", false)
        }
        // Set premium badge
        val isPremium = item.premium_content
        // The badge is set up only when premium_content is non-null. A null value leaves
        // premiumLayout, premiumIcon and premiumText in whatever state they already had.
        if (isPremium != null) {
            AppUtils.setPremiumBadge(
                adapter.context,
                ArticleStyles.enabled,
                false,
                premiumLayout, premiumIcon, premiumText, "3", isPremium
            )
        }

        // Title
        val ctx = adapter.context
        titleView.typeface = AppUtils.getTypefaceForLanguage(ctx, "4")
        titleView.text = AppUtils.stripHtml(item.article_title)

// Category
        categoryView.typeface = AppUtils.getTypefaceForLanguage(ctx, "4")
        val category = item.category
        AppUtils.hideView(categoryView)

// Date + Duration
        dateView.typeface = AppUtils.getTypefaceForLanguage(ctx, "4")
        // A null posted_on becomes the text "null" through toString(), and that text is what
        // formatTimeAgo then receives.
        val timeAgo = AppUtils.formatTimeAgo(item.posted_on.toString(), dateView, true)
        // A null duration is replaced by "0" before formatting. The joined line is the time-ago
        // text, a " | " separator and the formatted duration, for example "<time ago> | <formatted
        // 0>" when duration is null.
        val duration = AppUtils.formatDuration(item.duration.let { it ?: "0" })
        val formattedText = "$timeAgo | $duration"
        dateView.text = formattedText
        dateView.visibility = View.GONE
        container.setOnClickListener(ItemClickListener(adapter, item, 8))
    }
}
