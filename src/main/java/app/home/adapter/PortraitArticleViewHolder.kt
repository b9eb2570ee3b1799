/*
 * Binds one Articles row of a HomeArticlesAdapter into a portrait card, filling in the title,
 * image, premium badge and play icon. It then sets a click handler carrying code 25, the adapter
 * and the item. The row is read from adapter.items by position, so that list must hold Articles.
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

class PortraitArticleViewHolder(val adapter: HomeArticlesAdapter, view: View) : BasePortraitHolder(view) {

    val cardLayout: ConstraintLayout = view.findViewById(R.id.constraintLayout)
    val titleView: TextView = view.findViewById(R.id.titleTv)
    val imageView: ImageView = view.findViewById(R.id.imageView)
    val playIcon: ImageView = view.findViewById(R.id.playicon)
    val premiumLayout: RelativeLayout = view.findViewById(R.id.premiumLayout)
    val premiumIcon: ImageView = view.findViewById(R.id.premiumIcon)
    val premiumText: TextView = view.findViewById(R.id.premiumText)

    override fun bind(position: Int, holder: BasePortraitHolder) {

        val item = (adapter.items as ArrayList<Articles>)[position]
        val typeface = AppUtils.getTypefaceForLanguage(adapter.context, "4")
        titleView.typeface = typeface
        titleView.text = AppUtils.stripHtml(item.article_title)

        if (item.article_image != null && !item.article_image!!.contains("null", false)) {
            AppUtils.loadImage(imageView, item.article_image, "portrait", false)
        } else {
            // Clearing the drawable keeps a recycled view from showing the previous row's image
            // when this row has none.
            imageView.setImageDrawable(null)
        }

        if(item.premium_content != null)
            AppUtils.setPremiumBadge(adapter.context, ArticleStyles.enabled, true, premiumLayout, premiumIcon, premiumText, "3", item.premium_content!!)


        // The play icon is updated only when article_type is set, and its look depends on the
        // item's show_icon and the adapter's header.
        if (item.article_type != null) {
            AppUtils.setPlayIcon(playIcon, item.show_icon, adapter.header, item.article_type!!)
        }

        cardLayout.setOnClickListener(ClickHandler(25, adapter, item))
    }
}
