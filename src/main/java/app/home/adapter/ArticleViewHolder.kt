/*
 * Binds one Articles row into the horizontal_video_banner_item_child card that ArticleAdapter
 * creates for family 1. bind reads the item at position from the adapter's list and fills in the
 * title, premium badge, duration and thumbnail. It then wires the card's click to a ClickHandler
 * carrying code 24, the adapter and the item.
 */
package app.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.home.click.ClickHandler
import app.util.ArticleStyles
import app.util.AppUtils
import com.bradano.R
import com.bradano.models.home.Articles

class ArticleViewHolder(val adapter:ArticleAdapter,  view: View) : BaseArticleViewHolder(view) {

    val titleView: TextView = view.findViewById(R.id.titleTv)
    val durationView: TextView = view.findViewById(R.id.durationTv)
    val thumbnailView: ImageView = view.findViewById(R.id.imageView)
    val cardLayout: ConstraintLayout = view.findViewById(R.id.constraintLayout)
    val premiumLayout:RelativeLayout = view.findViewById(R.id.premiumLayout)
    val premiumIcon:ImageView = view.findViewById(R.id.premiumIcon)
    val premiumText:TextView = view.findViewById(R.id.premiumText)

    override fun bind(position: Int, holder: BaseArticleViewHolder) {
        val item = (adapter.items as ArrayList<Articles>)[position]

        val typeface = AppUtils.getTypefaceForLanguage(adapter.context, "4")
        titleView.typeface = typeface
        titleView.text = AppUtils.stripHtml(item.article_title)

        if(item.premium_content != null)
            AppUtils.setPremiumBadge(adapter.context, ArticleStyles.enabled, true, premiumLayout, premiumIcon, premiumText, "3", item.premium_content!!)

        val typefaceDuration = AppUtils.getTypefaceForLanguage(adapter.context, "4")
        durationView.typeface = typefaceDuration
        // A null duration is formatted as "0".
        durationView.text = AppUtils.formatDuration(item.duration?:"0")
        // Skips loading when the URL is null or contains the lowercase text "null". The match is
        // case-sensitive, so a URL containing "NULL" still loads.
        if (item.article_image != null && !item.article_image!!.contains("null", false)) {
            AppUtils.loadImage(thumbnailView, item.article_image, "landscape", false)
        }
        cardLayout.setOnClickListener(ClickHandler(24, adapter, item))
    }
}
