/*
 * Binds one article row of ArticleAdapter2 in one of two layouts fixed at construction: layoutType
 * 0 is the live layout and any other value the regular layout. The field initializers look up
 * views by that same value, so the holder must be inflated with the layout its layoutType expects.
 * bind reads the item at the position from the adapter and fills the title, the label or time, the
 * image, the play icon and the premium badge. It then attaches an ArticleClickListener2 that
 * passes the article back to the adapter's listener.
 */
package app.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.text.StringUtils2
import app.util.AppUtils
import app.util.ArticleStyles
import com.bumptech.glide.Glide
import com.bradano.R
import com.bradano.models.home.Articles

class ArticleViewHolder3(val adapter: ArticleAdapter2, view: View?, val layoutType: Int) :
    BaseArticleHolder2(view) {
    private val mTitle: TextView = itemView.findViewById(R.id.title)
    /**
     * Layout 1 takes its label view from politicsTv, and every other layout takes it from liveTv.
     */
    private val mDateTv: TextView = if (layoutType == 1) {
        itemView.findViewById(R.id.politicsTv)
    } else {
        itemView.findViewById(R.id.liveTv)
    }
    // Only the regular article layout has a time label
    private val mTimeTv: TextView? = if (layoutType == 1) {
        itemView.findViewById<TextView>(R.id.timeTv)
    } else {
        null
    }
    private val mImageView: ImageView = itemView.findViewById(R.id.imageView)
    // Only the live article layout has a thumbnail
    private val mThumbnailIv: ImageView? = if (layoutType == 1) {
        null
    } else {
        itemView.findViewById<ImageView>(R.id.liveImg)
    }
    private val mLayout: RelativeLayout = itemView.findViewById(R.id.itemContainer)
    private val mPremiumLayout: RelativeLayout = itemView.findViewById(R.id.premiumLayout)
    private val mPlayIocn: ImageView = itemView.findViewById(R.id.playicon)
    private val mPremiumIcon: ImageView = itemView.findViewById(R.id.premiumIcon)
    private val mPremiumText: TextView = itemView.findViewById(R.id.premiumText)

    override fun bind(
        position: Int,
        holder: BaseArticleHolder2
    ) {
        val articles: Articles
        // layoutType, not the item, picks the branch, so this holder binds every position the same
        // way.
        when (layoutType) {
            0 -> {
                articles = adapter.articles!![position] as Articles
                val title = AppUtils.stripHtml(articles.article_title)
                mTitle.text = title
                val context2 = adapter.context
                // The language code "4" is passed to every typeface lookup in this class, so the
                // title, label and time all share one typeface.
                val titleTypeface = AppUtils.getTypefaceForLanguage(context2, "4")
                mTitle.typeface = titleTypeface
                val tf = AppUtils.getTypefaceForLanguage(context2, "4")
                mDateTv.typeface = tf
                // The live label text comes from AppUtils.getLabel with the key "live", not from
                // the article's data.
                mDateTv.text = AppUtils.getLabel(context2, "live")
                // When the image URL is null or StringUtils2 finds "null" in it, loadImage is
                // skipped and the ImageView is not touched in this bind.
                if (articles.article_image != null && !StringUtils2.contains(articles.article_image, "null", false)) {
                    AppUtils.loadImage(
                        mImageView,
                        articles.article_image,
                        "landscape",
                        false
                    )
                }
                val articleType = articles.article_type
                // The play icon and the premium badge are updated only when their source field is
                // non-null.
                if (articleType != null) {
                    AppUtils.setPlayIcon(mPlayIocn, articles.show_icon, adapter.screenName, articleType)
                }
                val premiumContent = articles.premium_content
                if (premiumContent != null) {
                    AppUtils.setPremiumBadge(
                        adapter.context,
                        ArticleStyles.enabled,
                        true,
                        mPremiumLayout,
                        mPremiumIcon,
                        mPremiumText,
                        "2",
                        premiumContent
                    )
                }
                // The live thumbnail always gets the local portrait placeholder. mThumbnailIv is
                // non-null here because layoutType 0 looked it up from liveImg.
                Glide.with(context2)
                    .load(R.drawable.placeholder_portrait)
                    .into(mThumbnailIv!!)
                mLayout.setOnClickListener(ArticleClickListener2(adapter, articles, 0))
                return
            }
            else -> {
                articles = adapter.articles!![position] as Articles
                val holderTitle = articles.article_title
                val title2 = AppUtils.stripHtml(holderTitle)
                mTitle.text = title2
                val context = adapter.context
                val typeface = AppUtils.getTypefaceForLanguage(context, "4")
                mTitle.typeface = typeface
                val category = articles.category
                // The regular layout hides the politicsTv label, and the time view shows the
                // posting age instead.
                AppUtils.hideView(mDateTv)
                val typeface2 = AppUtils.getTypefaceForLanguage(context, "4")
                mDateTv.typeface = typeface2
                val postedOn = articles.posted_on
                // mTimeTv!! relies on layoutType being 1 in this branch; ArticleAdapter2 passes
                // only 0 or 1. formatTimeAgo also receives the time view itself.
                val s = if (postedOn != null) {
                    AppUtils.formatTimeAgo(postedOn, mTimeTv!!, true)
                } else {
                    null
                }
                // A null posted_on sets the text to null, which clears any time left from an
                // earlier bind.
                mTimeTv!!.text = s
                val tf2 = AppUtils.getTypefaceForLanguage(context, "4")
                mTimeTv.typeface = tf2
                if (articles.article_image != null && !StringUtils2.contains(articles.article_image, "null", false)) {
                    AppUtils.loadImage(
                        mImageView,
                        articles.article_image,
                        "landscape",
                        false
                    )
                }
                val item = articles.premium_content
                if (item != null) {
                    AppUtils.setPremiumBadge(
                        adapter.context,
                        ArticleStyles.enabled,
                        true,
                        mPremiumLayout,
                        mPremiumIcon,
                        mPremiumText,
                        "2",
                        item
                    )
                }
                val articleType2 = articles.article_type
                if (articleType2 != null) {
                    AppUtils.setPlayIcon(mPlayIocn, articles.show_icon, adapter.screenName, articleType2)
                }
                // Type 1 marks the regular row; the click result is the same as for type 0.
                mLayout.setOnClickListener(ArticleClickListener2(adapter, articles, 1))
                return
            }
        }
    }
}
