/*
 * Binds one article row of a section list from ArticleAdapter. bind fetches the Articles at the
 * position, resets and reloads the image, sets the premium badge, the title and an optional slide
 * count, and attaches an ItemClickListener carrying the value 4. Each text uses the typeface
 * AppUtils returns for "4".
 */
package app.home3

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.text.StringUtils2
import com.google.android.material.imageview.ShapeableImageView
import com.bradano.R
import com.bradano.models.home.Articles
import app.home.adapter.ArticleAdapter
import app.news.listeners.ItemClickListener
import app.util.AppUtils
import app.util.ArticleStyles

class ArticleViewHolder2(
    private val articleAdapter: ArticleAdapter,
    view: View
) : SectionViewHolder(view) {

    private val titleView: TextView = view.findViewById(R.id.titleTv)
    private val categoryView: TextView = view.findViewById(R.id.categoryTv)
    private val slideCountView: TextView = view.findViewById(R.id.countTv)
    private val imageView: ShapeableImageView = view.findViewById(R.id.imageView)
    private val cardView: CardView = view.findViewById(R.id.cardView)
    private val premiumLayout: RelativeLayout = view.findViewById<RelativeLayout>(R.id.premiumLayout)
    private val premiumIcon: ImageView = view.findViewById<ImageView>(R.id.premiumIcon)
    private val premiumText: TextView = view.findViewById<TextView>(R.id.premiumText)
    private val slideLayout: LinearLayout = view.findViewById<LinearLayout>(R.id.linearLayout)

    override fun bind(position: Int, holder: SectionViewHolder) {
        val adapter = articleAdapter

        // Non-null cast: binding a position whose item is null or not an Articles throws.
        val article = adapter.items[position] as Articles

        // The image loads only when article_image is non-null and the StringUtils2.contains check against the
        // literal "null" returns false. Otherwise the view is left cleared.
        imageView.setImageDrawable(null)
        if (article.article_image != null && !StringUtils2.contains(
                article.article_image,
                "null",
                false
            )
        )
            AppUtils.loadImage(imageView, article.article_image!!, "landscape", false)


        // No badge call is made when premium_content is null; with a value, the badge gets style
        // "3" and the ArticleStyles.enabled flag.
        article.premium_content?.let {
            AppUtils.setPremiumBadge(
                articleAdapter.context,
                ArticleStyles.enabled, true,
                premiumLayout,
                premiumIcon, premiumText, "3", it
            )
        }

        val context = articleAdapter.context

        titleView.typeface = AppUtils.getTypefaceForLanguage(context, "4")
        titleView.text = AppUtils.stripHtml(article.article_title)

        categoryView.typeface = AppUtils.getTypefaceForLanguage(context, "4")
        article.category
        // Whatever the article's category, this view ends up hidden.
        AppUtils.hideView(categoryView)

        // total_slide must be non-null and non-empty to show the counter: null or "" collapses the
        // row, and "8" shows "8".
        if (article.total_slide != null && article.total_slide!!.length != 0) {
            slideLayout.visibility = View.VISIBLE
            slideCountView.typeface = AppUtils.getTypefaceForLanguage(context, "4")
            slideCountView.text = article.total_slide
        }else{
            slideLayout.visibility = View.GONE
        }

        // Built fresh on each bind so the listener holds the current article; the value 4 here,
        // against 5 in ArticleCardViewHolder, is the only difference in click wiring between the
        // two.
        cardView.setOnClickListener(ItemClickListener(articleAdapter, article,4))
    }


}
