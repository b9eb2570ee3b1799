/*
 * Forwards a click on an article view to the adapter's clickListener, passing the article bound at
 * construction.
 */
package app.home.adapter2

import android.view.View
import app.home.adapter.ArticleAdapter
import com.bradano.models.home.Articles

/**
 * Click listener for article items
 */
class ArticleClickListener(
    val adapter: ArticleAdapter,
    val article: Articles,
    val clickType: Int
) : View.OnClickListener {

    companion object {
        const val TITLE_CLICK = 0
        const val ARTICLE_CLICK = 1
    }

    override fun onClick(v: View?) {
        // Both click types reach the same callback, so clickType does not change the outcome.
        // Nothing happens while adapter.clickListener is null.
        when (clickType) {
            TITLE_CLICK -> {
                adapter.clickListener?.onArticleClick(article)
            }
            else -> {
                adapter.clickListener?.onArticleClick(article)
            }
        }
    }
}
