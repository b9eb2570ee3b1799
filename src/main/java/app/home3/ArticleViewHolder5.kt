/*
 * Binds one article row of ArticleAdapter. The holder looks up its views once when it is created.
 * bind then reads the Articles at the given position from the adapter's items and sets the title,
 * slide count, image, premium badge and card click target. The title and subtitle use the typeface
 * AppUtils picks for key "4". The slide row and image are reset in their else branches because a
 * recycled holder still shows the previous row's state.
 */
package app.home3

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.news.listeners.ItemClickListener
import app.util.AppUtils
import app.util.ArticleStyles
import app.home.adapter.ArticleAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.bradano.R
import com.bradano.models.home.Articles

class ArticleViewHolder5(
    private val adapter: ArticleAdapter,
    itemView: View,
) : DividerViewHolder(itemView) {
    val titleView: TextView = itemView.findViewById(R.id.titleTv)

    init {
        itemView.findViewById<TextView>(R.id.categoryTv)
    }

    val subtitleView: TextView = itemView.findViewById(R.id.subHeadTv)
    val imageView: ShapeableImageView = itemView.findViewById(R.id.imageView)
    val cardView: CardView = itemView.findViewById(R.id.cardView)
    val premiumLayout: RelativeLayout = itemView.findViewById(R.id.premiumLayout)
    val premiumIcon: ImageView = itemView.findViewById(R.id.premiumIcon)
    val premiumText: TextView = itemView.findViewById(R.id.premiumText)
    val slideContainer: LinearLayout = itemView.findViewById(R.id.linearLayout)
    override fun bind(
        position: Int,
        holder: DividerViewHolder,
    ) {
        with(holder) {
            with(adapter) {
                // Position indexes the adapter's items list, and an entry that is not an Articles
                // throws ClassCastException here.
                val articles = items[position] as Articles
                val context = context
                titleView.apply {
                    typeface = AppUtils.getTypefaceForLanguage(context, "4")
                    text = AppUtils.stripHtml(articles.article_title)
                }
                // The slide row appears only when total_slide is non-null and non-empty, and it
                // shows that string as given; for example, "12" is displayed as 12.
                if (articles.total_slide.isNullOrEmpty().not()) {
                    slideContainer.visibility = View.VISIBLE
                    subtitleView.apply {
                        typeface = AppUtils.getTypefaceForLanguage(context, "4")
                        val totalSlides = articles.total_slide
                        text = totalSlides
                    }
                } else {
                    slideContainer.visibility = View.GONE
                }
                // Both a null image and the literal text "null" count as no image. The drawable is
                // cleared so a recycled holder does not keep the previous row's picture.
                if (articles.article_image != null && articles.article_image.equals("null").not()) {
                    AppUtils.loadImage(imageView, articles.article_image!!, "landscape", false)
                } else {
                    imageView.setImageDrawable(null)
                }

                // The badge call uses the current ArticleStyles.enabled flag, the constant true
                // and style key "3"; rows without premium_content skip the call entirely.
                if (articles.premium_content != null) {
                    val overrideStyle = ArticleStyles.enabled
                    AppUtils.setPremiumBadge(
                        context,
                        overrideStyle,
                        true,
                        premiumLayout,
                        premiumIcon,
                        premiumText,
                        "3",
                        articles.premium_content
                    )
                }
                // Card taps go to ItemClickListener with code 9 and the article bound here.
                cardView.setOnClickListener(ItemClickListener(adapter, articles, 9))
            }
        }
    }
}
