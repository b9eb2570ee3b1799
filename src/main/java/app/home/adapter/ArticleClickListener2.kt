/*
 * Forwards a row click to the adapter's homeItemClick with the bound article. Every type value
 * makes the same call, and a null listener makes the click do nothing.
 */
package app.home.adapter

import android.view.View
import com.bradano.models.home.Articles

class ArticleClickListener2(
    private val adapter: ArticleAdapter2,
    private val articles: Articles,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> adapter.homeItemClick?.onArticleClick(articles)
            else -> adapter.homeItemClick?.onArticleClick(articles)
        }
    }
}
