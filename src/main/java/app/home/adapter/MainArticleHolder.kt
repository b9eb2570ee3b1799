/*
 * Binds a feed row from FeedAdapter. It loads the article image, applies the typeface and text
 * size to the title, then attaches touch, share and bookmark listeners that carry the article back
 * to the adapter.
 */
package app.home.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.feed.FeedAdapter
import app.util.AppUtils
import com.bradano.models.home.Articles
import com.google.android.material.imageview.ShapeableImageView
import com.bradano.R

class MainArticleHolder(val adapter: FeedAdapter, view: View) : BaseArticleHolder(view) {
    val mainImageView: ShapeableImageView = itemView.findViewById(R.id.imageView)
    val titleView: TextView = itemView.findViewById(R.id.titleTv)
    val shareIcon: ImageView = itemView.findViewById(R.id.shareIcon)
    val bookmarkIcon: ImageView = itemView.findViewById(R.id.bookmarkIV)


    @SuppressLint("ClickableViewAccessibility")
    override fun bind(
        position: Int,
        holder: BaseArticleHolder?
    ) {
        val articles = (adapter.items as List<*>)[position] as Articles
        // Both a null field and the literal string "null" skip loading. In that case the recycled
        // view keeps the image it last showed.
        if (articles.article_image != null && articles.article_image != "null") {
            AppUtils.loadImage(mainImageView, articles.article_image!!, "portrait", false)
        }

        val context = adapter.context as Context
        val typeface: Typeface = AppUtils.getTypefaceForLanguage(context, "4")
        titleView.setTypeface(typeface)
        AppUtils.applyTextSize(context, titleView, "1")
        titleView.text = AppUtils.stripHtml(articles.article_title)

        // Pass position to the listener
        itemView.setOnTouchListener(
            ArticleTouchListener(
                adapter,
                articles,
                position,
                1
            )
        )
        // Share receives only the article, while the touch and bookmark listeners also receive the
        // row position.
        shareIcon.setOnClickListener(ShareClickListener(adapter, articles, 2))

        bookmarkIcon.setOnClickListener(ShortsClickListener(adapter,  articles, position, 4))
    }
}
