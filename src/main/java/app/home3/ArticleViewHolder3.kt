/*
 * Binds one article cell of an ArticleAdapter as a HeaderViewHolder. The bound position is wrapped
 * onto the item list, the matching Articles supplies the image, title and premium badge, and three
 * views get click listeners that report the article back through the adapter.
 */
package app.home3

import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.home.adapter.ArticleAdapter
import app.util.AppUtils
import app.util.ArticleStyles
import com.bradano.R
import com.bradano.models.home.Articles

class ArticleViewHolder3(private val adapter: ArticleAdapter, itemView: View) :
    HeaderViewHolder(itemView) {

    val imageView: ImageView = itemView.findViewById(R.id.imageView)
    val titleView: TextView = itemView.findViewById(R.id.titleTv)
    val durationView: TextView = itemView.findViewById(R.id.durationTv)
    val contentLayout: RelativeLayout = itemView.findViewById(R.id.contentRl)

    val mediaLayout: RelativeLayout = itemView.findViewById(R.id.mainRelativeLayout)

    private val premiumLayout: RelativeLayout = itemView.findViewById(R.id.premiumLayout)
    private val premiumIcon: ImageView = itemView.findViewById(R.id.premiumIcon)
    private val premiumText: TextView = itemView.findViewById(R.id.premiumText)

    override fun bind(position: Int, holder: HeaderViewHolder?) {
        // Returning on a null or empty list keeps the modulo below from dividing by zero.
        if (adapter.items == null || adapter.items.isEmpty()) return
        // Items repeat cyclically; the click listeners still get the raw position
        val index = position % adapter.items.size
        // For example, with 5 items, position 7 gives index 2, so the third article is shown.
        val url = (adapter.items[index] as Articles).article_image
        AppUtils.loadImage(imageView, url, "square", false)

        val fontFamily: Typeface =
            AppUtils.getTypefaceForLanguage(adapter.context, "4")
        durationView.typeface = fontFamily

        val fontMedium: Typeface =
            AppUtils.getTypefaceForLanguage(adapter.context, "4")
        titleView.setTypeface(fontMedium)
        titleView.text = (adapter.items[index] as Articles).article_title

        // Logs premium_content on every bind; the empty-string prefix turns a null into the text
        // null.
        Log.d("onBindViewHolder:", "" + (adapter.items[index] as Articles).premium_content)


        (adapter.items[index] as Articles).premium_content?.let {
            // The badge is only updated when premium_content is non-null.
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

        // Each clickable area gets its own listener with kind 0, 1 or 2, and every one carries the
        // unwrapped position rather than index.
        val contentListener = ArticleClickListener(adapter, position, 0)
        contentLayout.setOnClickListener(contentListener)

        val titleListener = ArticleClickListener(adapter, position, 1)
        titleView.setOnClickListener(titleListener)



        val mediaListener = ArticleClickListener(adapter, position, 2)
        mediaLayout.setOnClickListener(mediaListener)


    }
}
