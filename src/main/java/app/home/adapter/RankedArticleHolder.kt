/*
 * Binds a ranked row from ArticleAdapter. An index icon loaded from order_index is placed
 * vertically according to index_icon_position, the title is styled, and the last row hides its
 * divider. Premium articles get a badge before the container tap is routed to ClickHandler.
 */
package app.home.adapter

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.home.click.ClickHandler
import app.util.AppUtils
import com.bradano.models.home.Articles
import com.bradano.R

class RankedArticleHolder(val adapter: ArticleAdapter, view: View) : BaseOrderHolder(view) {
    val container: LinearLayout = itemView.findViewById(R.id.container)
    val titleView: TextView = itemView.findViewById(R.id.titleTv)
    val dividerView: View = itemView.findViewById(R.id.dividerView)
    val indexIconView: ImageView = itemView.findViewById(R.id.topImageView)
    val premiumLayout: RelativeLayout = itemView.findViewById(R.id.premiumLayout)
    val premiumIcon: ImageView = itemView.findViewById(R.id.premiumIcon)
    val premiumText: TextView = itemView.findViewById(R.id.premiumText)


    override fun bind(position: Int, holder: BaseOrderHolder?) {
        val article = adapter.items[position] as Articles
        // A missing order_index or icon URL leaves the icon view untouched, so it keeps whatever
        // it last displayed.
        article.order_index?.let { orderIndex ->
            orderIndex.index_icon_url?.let { iconUrl ->
                AppUtils.loadImage(indexIconView, iconUrl, "circle", false)
            }
        }

        article.order_index?.let { orderIndex ->
            orderIndex.index_icon_position?.let { position ->
                val layoutParams = indexIconView.layoutParams as RelativeLayout.LayoutParams
                // Clears placements left by an earlier bind of this recycled holder before exactly
                // one placement is applied.
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                layoutParams.removeRule(RelativeLayout.CENTER_IN_PARENT)
                // Here position is the lambda's icon-position string, not the row index. "1"
                // aligns to the top, "2" adds centre and bottom, "3" aligns to the bottom, and any
                // other value falls back to the top.
                when {
                    position.equals("1") -> layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    position.equals("2") -> {
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    }

                    position.equals("3") -> layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    else -> layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                }
                indexIconView.layoutParams = layoutParams
            }
        }

        val title: String? = AppUtils.stripHtml(article.article_title)
        titleView.setText(title)
        val context = adapter.context
        val typeface: Typeface = AppUtils.getTypefaceForLanguage(context, "4")
        titleView.setTypeface(typeface)

        // With 5 items lastPosition is 4, so only the final row loses its divider.
        val lastPosition = adapter.items.size - 1
        if (position == lastPosition) dividerView.setVisibility(View.GONE)
        else dividerView.setVisibility(View.VISIBLE)

        val premiumContent = article.premium_content
        // Only articles with premium_content get the badge, with the dark-theme flag fixed to
        // false.
        if (premiumContent != null) {
            AppUtils.setPremiumBadge(
                context = adapter.context,
                isDarkTheme = false,
                isLandScape = true,
                premiumLayout = premiumLayout,
                premiumIcon = premiumIcon,
                premiumText = premiumText,
                subscriptionId = "0",
                text = premiumContent
            )
        }


        // ClickHandler receives the article itself, not the position.
        container.setOnClickListener(ClickHandler(27, adapter, article))
     }
}
