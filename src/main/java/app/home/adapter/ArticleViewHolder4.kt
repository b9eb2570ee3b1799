/*
 * Fills one list row from the Articles entry at the given position in the adapter's items: a title
 * with HTML stripped, the author name and an author image. Both texts use the typeface AppUtils
 * returns for key "4". Each of the three views gets its own ArticleClickListener3 with type 0, 1
 * or 2. A title tap therefore reports onArticleClick, and a tap on the author name or image
 * reports onArticleOpen.
 */
package app.home.adapter

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.util.AppUtils
import com.bradano.R
import com.bradano.models.home.Articles
import de.hdodenhof.circleimageview.CircleImageView

class ArticleViewHolder4(val articlesAdapter: ArticleAdapter, v: View) : BaseViewHolder(v) {

    val titleTextView: TextView
    val authorView: TextView
    val userImageView: CircleImageView

    init {
        // Looked up but not used further
        val card: RelativeLayout = v.findViewById<RelativeLayout>(R.id.mainRL)
        titleTextView = v.findViewById(R.id.titleTv)
        authorView = v.findViewById(R.id.authorNameTv)
        userImageView = v.findViewById(R.id.userImageView)
    }

    override fun bind(position: Int, holder: BaseViewHolder) {
        // The cast fails at runtime if the entry at this position is null or is not an Articles.
        val articles = articlesAdapter.items[position] as Articles
        val vnContext: Context = articlesAdapter.context
        titleTextView.typeface = AppUtils.getTypefaceForLanguage(vnContext, "4")
        titleTextView.text = AppUtils.stripHtml(articles.article_title)
        authorView.typeface = AppUtils.getTypefaceForLanguage(vnContext, "4")
        authorView.text = articles.author_name
        val authorIcon = articles.author_icon
        // The image loads only when author_icon is set and does not contain the text "null".
        // Otherwise userImageView is not touched by this call.
        if (authorIcon != null && !articles.author_icon!!.contains("null")) {
            AppUtils.loadImage(userImageView, authorIcon, "circle", false)
        }


        titleTextView.setOnClickListener(ArticleClickListener3(articlesAdapter, articles,0))
        authorView.setOnClickListener(ArticleClickListener3(articlesAdapter, articles,1))
        userImageView.setOnClickListener(ArticleClickListener3(articlesAdapter, articles,2))

    }


}
