/*
 * Binds a video row in HomeMultiAdapter. Position 0 hides its divider, the title and landscape
 * thumbnail are filled, and a play icon reflects article_type. Premium articles get a badge whose
 * dark styling follows ArticleStyles.enabled. Row taps go to ClickHandler, while the menu button
 * starts the bookmark-delete confirmation through ActionClickListener action 0.
 */
package app.home.adapter

import com.bradano.models.home.Articles
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.home.click.ClickHandler
import app.util.AppUtils
import app.util.ArticleStyles
import com.bradano.R

class VideoArticleHolder(val adapter: HomeMultiAdapter, view: View) : BaseListHolder(view) {
    val container: RelativeLayout = itemView.findViewById(R.id.container)
    val divider: View = itemView.findViewById(R.id.viewLine)
    val imageView: ImageView = itemView.findViewById(R.id.imageView)
    val playIcon: ImageView = itemView.findViewById(R.id.playicon)
    val titleView: TextView = itemView.findViewById(R.id.titleTv)
    val menuButton: ImageView = itemView.findViewById(R.id.moreImage)
    val premiumLayout: RelativeLayout = itemView.findViewById(R.id.premiumLayout)
    val premiumIcon: ImageView = itemView.findViewById(R.id.premiumIcon)
    val premiumText: TextView = itemView.findViewById(R.id.premiumText)


    override fun bind(position: Int, holder: BaseListHolder?) {
        val articles = adapter.items!![position] as Articles
        // Only the first row hides its divider, unlike the ranked and numbered rows, which hide it
        // on the last row.
        if (position == 0) divider.visibility = View.GONE else divider.visibility = View.VISIBLE
        val typeface: Typeface = AppUtils.getTypefaceForLanguage(adapter.context, "4")
        titleView.setTypeface(typeface)

        titleView.setText(AppUtils.stripHtml(articles.article_title))
        val articleType = articles.article_type
        // The play icon is updated only when article_type is present.
        if (articleType != null) AppUtils.setPlayIcon(
            playIcon, "1", "1", articleType
        )
        AppUtils.loadImage(imageView, articles.article_image, "landscape", false)
        val premiumContent = articles.premium_content
        if (premiumContent != null) {
            // The dark-theme flag for the badge follows ArticleStyles.enabled rather than a fixed
            // false.
            val enabled = ArticleStyles.enabled
            AppUtils.setPremiumBadge(
                context = adapter.context,
                isDarkTheme = enabled,
                isLandScape = true,
                premiumLayout = premiumLayout,
                premiumIcon = premiumIcon,
                premiumText = premiumText,
                subscriptionId = "2",
                text = premiumContent
            )
        }
        container.setOnClickListener(
            ClickHandler(
                17,
                adapter,
                articles
            )
        )
        // The row position goes to action 0, which passes it on with the article to the delete
        // action.
        menuButton.setOnClickListener(ActionClickListener(adapter, articles, position, 0))

     }
}
