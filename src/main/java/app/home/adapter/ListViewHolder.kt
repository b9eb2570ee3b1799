/*
 * Binds a list row in a FeedAdapter from the Articles entry at the position: divider, title, time,
 * landscape image, premium badge and play icon. The item container opens the article through
 * ArticleClickListener with kind 1. The category label is hidden on every bind and only given a
 * typeface. The play icon state takes adapter.extra cast to a nullable String.
 */
package app.home.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.feed.FeedAdapter
import app.text.StringUtils2
import app.util.AppUtils
import app.util.ArticleStyles
import com.bradano.R
import com.bradano.models.home.Articles

class ListViewHolder(
    private val adapter: FeedAdapter,
    v: View
) : HomeBindingBase(v) {

    val clickArea: RelativeLayout  = v.findViewById(R.id.itemContainer)
    val divider: View              = v.findViewById(R.id.viewLine)
    val titleTv: TextView          = v.findViewById(R.id.titleTv)
    val politicsTv: TextView       = v.findViewById(R.id.politicsTv)
    val timeTv: TextView           = v.findViewById(R.id.timeTv)
    val imageView: ImageView       = v.findViewById(R.id.imageView)
    val playIcon: ImageView        = v.findViewById(R.id.playicon)
    val premiumLayout: RelativeLayout = v.findViewById(R.id.premiumLayout)
    val premiumIcon: ImageView     = v.findViewById(R.id.premiumIcon)
    val premiumText: TextView      = v.findViewById(R.id.premiumText)

    override fun bind(position: Int, itemCallback: HomeBindingBase) {
        // Throws if the entry is null or not an Articles.
        val item = (adapter.items as List<*>)[position] as Articles

        // INVISIBLE rather than GONE keeps the line's space, so the first row at position 0 lines
        // up with the others but shows no separator above it.
        divider.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE

        val title = AppUtils.stripHtml(item.article_title)
        titleTv.text = title

        val context = adapter.context as Context
        titleTv.typeface = AppUtils.getTypefaceForLanguage(context, "4")

        val category = item.category
        AppUtils.hideView(politicsTv)
        politicsTv.typeface = AppUtils.getTypefaceForLanguage(context, "4")

        val postedOn = item.posted_on
        // A missing posted_on sets null text, which TextView shows as empty.
        timeTv.text = postedOn?.let { AppUtils.formatTimeAgo(it, timeTv, true) }
        timeTv.typeface = AppUtils.getTypefaceForLanguage(context, "4")

        // The image load is skipped for a null URL and whenever StringUtils2.contains finds it against "null".
        if (item.article_image != null && !StringUtils2.contains(item.article_image, "null", false)) {
            AppUtils.loadImage(imageView, item.article_image!!, "landscape", false)
        }

        item.premium_content?.let { pc ->
            AppUtils.setPremiumBadge(context, ArticleStyles.enabled, true, premiumLayout, premiumIcon, premiumText, "2", pc)
        }

        item.article_type?.let {
            // The cast to String? throws if extra holds some other type, while null passes
            // through.
            AppUtils.setPlayIcon(playIcon, item.show_icon, adapter.extra as String?, it)
        }

        clickArea.setOnClickListener(ArticleClickListener(adapter, item, 1))
    }
}
