/*
 * Binds a list-style article row for a HomeArticlesAdapter as a FooterViewHolder. The Articles at
 * the position supplies the title with HTML stripped, a portrait thumbnail, a play icon chosen
 * from its type, show_icon and the adapter's header, and a premium badge. Clicking the row's card
 * layout goes to an ItemClickListener with kind 1.
 */
package app.home3

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.home.adapter.HomeArticlesAdapter
import app.news.listeners.ItemClickListener
import app.util.AppUtils
import app.util.ArticleStyles
import com.bradano.R
import com.bradano.models.home.Articles

class ListArticleViewHolder(private val adapter: HomeArticlesAdapter, itemView: View) : FooterViewHolder(itemView) {

    val cardLayout: ConstraintLayout = itemView.findViewById(R.id.cardView)
    val titleView: TextView = itemView.findViewById<TextView>(R.id.titleTv)
    val thumbnailView: ImageView = itemView.findViewById<ImageView>(R.id.imageView)

    private val playIcon: ImageView = itemView.findViewById(R.id.playicon)
    private val premiumLayout: RelativeLayout = itemView.findViewById(R.id.premiumLayout)
    private val premiumIcon: ImageView = itemView.findViewById(R.id.premiumIcon)
    private val premiumText: TextView = itemView.findViewById(R.id.premiumText)

    override fun bind(position: Int, holder: FooterViewHolder?) {
        // A null entry or one of another type throws here, since the cast is to non-null Articles.
        val article = adapter.items[position] as Articles
        val context: Context = adapter.context
        val fontMedium: Typeface = AppUtils.getTypefaceForLanguage(context, "4")
        titleView.setTypeface(fontMedium)
        titleView.text = AppUtils.stripHtml(article.article_title)
        // The literal string "null" counts as no image. In that case nothing is loaded and the
        // thumbnail is cleared.
        if (article.article_image != null && !article.article_image.equals("null")) {
            AppUtils.loadImage(thumbnailView, article.article_image, "portrait", false)
        } else {
            // Clearing the drawable stops a recycled row from keeping the previous article's
            // image.
            thumbnailView.setImageDrawable(null)
        }

        val type = article.article_type

        // Without an article type, the play icon is not updated at all.
        if (type != null) {
            AppUtils.setPlayIcon(
                playIcon,
                article.show_icon,
                adapter.header,
                type
            )
        }

        // The badge call only runs for a non-null premium_content, which is passed as the last
        // argument.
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

        val clickListener = ItemClickListener(adapter, article, 1)
        cardLayout.setOnClickListener(clickListener)
    }
}
