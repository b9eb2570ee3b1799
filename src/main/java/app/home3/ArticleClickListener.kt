/*
 * Click handler built for each view and position. On click it looks up the adapter's item at the
 * captured position, casts it to Articles and passes it to the adapter's clickListener if one is
 * set; kind 0, 1 and any other value all take this path.
 */
package app.home3

import android.view.View
import app.home.adapter.ArticleAdapter
import com.bradano.models.home.Articles

class ArticleClickListener(
    private val owner: ArticleAdapter,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                owner.clickListener?.onArticleClick(owner.items[position] as Articles)
            }
            1 -> {
                owner.clickListener?.onArticleClick(owner.items[position] as Articles)
            }
            else -> {
                owner.clickListener?.onArticleClick(owner.items[position] as Articles)
            }
        }
    }
}
