/*
 * Binds a numbered row from ArticleAdapter. The number shown is the 1-based position, its vertical
 * placement comes from the article's order_index, and the last row drops its divider. Premium
 * articles get a badge, and a tap on the container goes to ClickHandler with the adapter and
 * article.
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

class NumberedArticleHolder(val adapter: ArticleAdapter, view: View) : BaseNumberedHolder(view) {
    val container: LinearLayout = itemView.findViewById(R.id.container)
    val titleView: TextView = itemView.findViewById(R.id.titleTv)
    val countView: TextView = itemView.findViewById(R.id.countTv)
    val dividerView: View = itemView.findViewById(R.id.dividerView)

    val premiumLayout: RelativeLayout = itemView.findViewById(R.id.premiumLayout)
    val premiumIcon: ImageView = itemView.findViewById(R.id.premiumIcon)
    val premiumText: TextView = itemView.findViewById(R.id.premiumText)

    override fun bind(position: Int, holder: BaseNumberedHolder?) {
        val articles = adapter.items[position] as Articles
        if (articles.order_index != null) {
            articles.order_index?.index_icon_position?.let {
                val layoutParams =
                    countView.layoutParams as RelativeLayout.LayoutParams
                // All three alignment rules are cleared first, because a recycled holder can still
                // carry rules from a previous row. Passing 0 as the anchor removes a rule.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, 0)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
                // "1" aligns to the top, "2" adds both centre and bottom, "3" aligns to the
                // bottom, and any other value falls back to the top.
                if (it.equals("1"))
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                else if (it.equals("2")) {
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                } else if (it.equals("3"))
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                else
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                countView.layoutParams = layoutParams
            }
        }

        val title = AppUtils.stripHtml(articles.article_title)
        titleView.text = title
        val context = adapter.context
        val typeface: Typeface = AppUtils.getTypefaceForLanguage(context, "4")
        titleView.setTypeface(typeface)

        // Position 0 shows "1", so numbering follows adapter order rather than order_index.
        countView.text = (position+1).toString()

        val numberTypeface: Typeface = AppUtils.getTypefaceForLanguage(context, "4")
        countView.setTypeface(numberTypeface)

        // With 5 items lastPosition is 4, so only row 4 hides its divider.
        val lastPosition = adapter.items.size - 1
        if (position == lastPosition) dividerView.visibility = View.GONE
        else dividerView.visibility = View.VISIBLE

        val premiumContent = articles.premium_content
        // The badge is set only when premium_content is present; this method doesn't reset the
        // badge views otherwise.
        if (premiumContent != null) {
            AppUtils.setPremiumBadge(
                context = adapter.context,
                isDarkTheme = false ,
                isLandScape = true,
                premiumLayout = premiumLayout,
                premiumIcon = premiumIcon,
                premiumText = premiumText,
                subscriptionId = "0",
                text = premiumContent
            )
        }

        container.setOnClickListener(ClickHandler(28, adapter, articles))

     }
}
