/*
 * Passes a click on its view to adapter.homeItemClick.onArticleClick with the stored article, and
 * does nothing while homeItemClick is null; kind never alters this.
 */
package app.home3

import android.view.View
import com.bradano.models.home.Articles

class ArticleClickListener2(private val adapter: HomeAdapter, private val article: Articles, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7 -> adapter.homeItemClick?.onArticleClick(article)
            else -> adapter.homeItemClick?.onArticleClick(article)
        }
    }
}
