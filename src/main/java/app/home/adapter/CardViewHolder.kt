/*
 * Binds a card article in a FeedAdapter: premium badge, square image, and a title with its size
 * and typeface applied. The whole card gets a touch listener and the share icon gets a share
 * click. The holder casts adapter.items to a List and adapter.context to Context explicitly before
 * use.
 */
package app.home.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.feed.FeedAdapter
import app.util.AppUtils
import app.util.ArticleStyles
import com.google.android.material.imageview.ShapeableImageView
import com.bradano.R
import com.bradano.models.home.Articles

class CardViewHolder(
    private val adapter: FeedAdapter,
    v: View
) : BaseArticleHolder(v) {

    val mainImageView: ShapeableImageView = v.findViewById(R.id.mainImageView)
    val titleTv: TextView             = v.findViewById(R.id.title)
    val shareIcon: ImageView          = v.findViewById(2131428703)
    val premiumLayout: RelativeLayout = v.findViewById(R.id.premiumLayout)
    val premiumIcon: ImageView        = v.findViewById(R.id.premiumIcon)
    val premiumText: TextView         = v.findViewById(R.id.premiumText)

    override fun bind(position: Int, itemCallback: BaseArticleHolder) {
        val item = (adapter.items as List<*>)[position] as Articles

        item.premium_content?.let { pc ->
            AppUtils.setPremiumBadge(adapter.context as Context, ArticleStyles.enabled, false, premiumLayout, premiumIcon, premiumText, "2", pc)
        }

        val imgUrl = item.article_image
        // Here only the exact string "null" is rejected, unlike the contains check the list
        // holders use.
        if (imgUrl != null && imgUrl != "null") {
            AppUtils.loadImage(mainImageView, item.article_image!!, "square", false)
        }

        val context = adapter.context as Context
        AppUtils.applyTextSize(context, titleTv, "1")
        titleTv.typeface = AppUtils.getTypefaceForLanguage(context, "4")
        titleTv.text = AppUtils.stripHtml(item.article_title)

        // The whole card reacts to touch rather than click, and ArticleTouchListener receives the
        // position along with the item.
        itemView.setOnTouchListener(ArticleTouchListener(adapter, item, position, 0))

        shareIcon.setOnClickListener(ShareClickListener(adapter, item, 1))
    }
}
