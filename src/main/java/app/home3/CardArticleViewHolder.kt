/*
 * Renders one card-style article row for an ArticleAdapter as an EmptyViewHolder. Bind reads the
 * Articles at the position and fills the title, thumbnail, premium badge, a mm:ss duration, an
 * optional author line and a formatted date, each using the same typeface lookup. Clicking the
 * card hands the article to an ItemClickListener with kind 7.
 */
package app.home3

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.home.adapter.ArticleAdapter
import app.news.listeners.ItemClickListener
import app.util.AppUtils
import app.util.ArticleStyles
import com.bradano.R
import com.bradano.models.home.Articles
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class CardArticleViewHolder(
    private val adapter: ArticleAdapter,
    itemView: View
) : EmptyViewHolder(itemView) {

    val cardView: CardView = itemView.findViewById(R.id.cardView)
    val thumbnailView: ImageView = itemView.findViewById(R.id.imageView)
    val titleView: TextView = itemView.findViewById(R.id.titleTv)
    val categoryView: TextView = itemView.findViewById(R.id.categoryTv)
    val durationView: TextView = itemView.findViewById(R.id.durationTv)
    val dateView: TextView = itemView.findViewById(R.id.dateTv)
    val authorView: TextView = itemView.findViewById(R.id.authorNameTv)

    private val premiumLayout: RelativeLayout = itemView.findViewById(R.id.premiumLayout)
    private val premiumIcon: ImageView = itemView.findViewById(R.id.premiumIcon)
    private val premiumText: TextView = itemView.findViewById(R.id.premiumText)

    override fun bind(position: Int, holder: EmptyViewHolder?) {
        val article = adapter.items[position] as Articles
        val context: Context = adapter.context
        val fontFamily: Typeface = AppUtils.getTypefaceForLanguage(context, "4")
        titleView.typeface = fontFamily
        titleView.text = AppUtils.stripHtml(article.article_title)

        article.premium_content?.let {
            AppUtils.setPremiumBadge(
                adapter.context,
                ArticleStyles.enabled,
                true,
                premiumLayout,
                premiumIcon,
                premiumText,
                "3",
                it
            )
        }
        // The literal string "null" counts as no image, and then the thumbnail is cleared.
        if (article.article_image != null && !article.article_image.equals("null")) {
            AppUtils.loadImage(
                thumbnailView,
                article.article_image.toString(),
                "square",
                false
            )
        } else {
            // Clearing the drawable keeps a recycled card from showing the previous article's
            // picture.
            thumbnailView.setImageDrawable(null)
        }
        val fontMedium: Typeface =
            AppUtils.getTypefaceForLanguage(context, "4")
        categoryView.typeface = fontMedium
        val category = article.category
        // The category view is hidden on every bind.
        AppUtils.hideView(categoryView)

        val fontFamily1: Typeface =
            AppUtils.getTypefaceForLanguage(context, "4")
        durationView.typeface = fontFamily1
        var timestamp = article.duration
        // A missing duration is treated as zero seconds.
        if (timestamp == null) timestamp = "0"
        val utcTimezone =
            TimeZone.getTimeZone("UTC")
        // Formatting a millisecond count as a UTC date with the pattern mm:ss gives minutes and
        // seconds with no local time zone offset.
        val sdf: SimpleDateFormat = SimpleDateFormat("mm:ss")
        sdf.timeZone =
            utcTimezone
        var duration: String
        if (!TextUtils.isEmpty(timestamp)) {
            try {
                // The duration string is read as whole seconds: 125 becomes 125000 ms and formats
                // as 02:05. Since only minutes are shown, 3725 seconds also gives 02:05.
                duration = sdf.format(Date(timestamp.toInt().toLong() * 1000L))
            } catch (e: Exception) {
                // A value that is not an integer, such as 12.5 or text, makes toInt throw, and the
                // duration falls back to 00:00.
                duration = sdf.format(Date(0L))
            }
        } else {
            duration = sdf.format(Date(0L))
        }
        durationView.text = "$duration Min"

        // Because ignoreCase is false, only the exact lowercase string null hides the author; Null
        // or NULL is shown as a name.
        if (TextUtils.isEmpty(article.author_name) || article.author_name.equals("null", false)) {
            authorView.visibility = View.GONE
        } else {
            authorView.visibility = View.VISIBLE
            authorView.typeface = AppUtils.getTypefaceForLanguage(context, "4")
            authorView.text= "Voice: " + article.author_name
        }

        val fontMedium1: Typeface =
            AppUtils.getTypefaceForLanguage(context, "4")
        dateView.typeface = fontMedium1
        // A null posted_on is passed to formatDate as an empty string.
        dateView.text = AppUtils.formatDate(article.posted_on ?: "")

        val clickListener = ItemClickListener(adapter, article, 7)
        cardView.setOnClickListener(clickListener)
    }
}
