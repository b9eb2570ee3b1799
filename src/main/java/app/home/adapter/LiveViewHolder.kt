/*
 * Binds a live article row in a FeedAdapter. It fills the title, a localized "live" label,
 * landscape image, premium badge, play icon and an animated live thumbnail. The row opens the
 * article through ArticleClickListener. Label text comes from AppUtils.getLabel and typefaces from
 * getTypefaceForLanguage, both with the adapter's context.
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
import com.bumptech.glide.Glide
import com.bradano.R
import com.bradano.models.home.Articles

class LiveViewHolder(
    private val adapter: FeedAdapter,
    v: View
) : HomeBindingBase(v) {

    val titleTv: TextView          = v.findViewById(R.id.titleTv)
    val liveTv: TextView           = v.findViewById(R.id.liveTv)
    val imageView: ImageView       = v.findViewById(R.id.imageView)
    val thumbnailView: ImageView   = v.findViewById(R.id.liveImg)
    val playIcon: ImageView        = v.findViewById(R.id.playicon)
    val clickArea: RelativeLayout  = v.findViewById(R.id.itemContainer)
    val premiumLayout: RelativeLayout = v.findViewById(R.id.premiumLayout)
    val premiumIcon: ImageView     = v.findViewById(R.id.premiumIcon)
    val premiumText: TextView      = v.findViewById(R.id.premiumText)

    override fun bind(position: Int, itemCallback: HomeBindingBase) {
        // Throws if the entry is null or not an Articles.
        val item = (adapter.items as List<*>)[position] as Articles
        val title = AppUtils.stripHtml(item.article_title)
        titleTv.text = title

        val context = adapter.context as Context
        titleTv.typeface = AppUtils.getTypefaceForLanguage(context, "4")

        val liveTypeface = AppUtils.getTypefaceForLanguage(context, "4")
        liveTv.typeface = liveTypeface
        liveTv.text = AppUtils.getLabel(context, "live")

        // The image load is skipped for a null URL and whenever StringUtils2.contains finds it against the
        // string "null".
        if (item.article_image != null && !StringUtils2.contains(item.article_image, "null", false)) {
            AppUtils.loadImage(imageView, item.article_image!!, "landscape", false)
        }

        item.premium_content?.let { pc ->
            AppUtils.setPremiumBadge(context, ArticleStyles.enabled, true, premiumLayout, premiumIcon, premiumText, "2", pc)
        }

        item.article_type?.let {
            // Runs only when article_type is present, and adapter.extra must be a String or null
            // for the cast to pass.
            AppUtils.setPlayIcon(playIcon, item.show_icon, adapter.extra as String?, it)
        }

        // The GIF request is issued on every bind; Glide.with(context) ties it to that context's
        // lifecycle, and into() on the same view replaces any earlier request for it.
        Glide.with(context).asGif().load(R.drawable.live).into(thumbnailView)

        // Kind 0 here and kind 1 in ListViewHolder reach the same onArticleClick call.
        clickArea.setOnClickListener(ArticleClickListener(adapter, item, 0))
    }
}
