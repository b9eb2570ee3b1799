package app.home.adapter

import android.view.View
import com.bradano.models.home.Articles

/**
 * type 0 calls onArticleClick, and every other type calls onArticleOpen. When clickListener is null, the
 * click does nothing.
 */
class ArticleClickListener3(private val articlesAdapter: ArticleAdapter, private val articles: Articles,private val type:Int) : View.OnClickListener {
    override fun onClick(v:View) {
        when(type){
            0->{articlesAdapter.clickListener?.onArticleClick(articles)}
            1->{articlesAdapter.clickListener?.onArticleOpen(articles)}
            else-> {
                articlesAdapter.clickListener?.onArticleOpen(articles)
            }
        }
    }

}
