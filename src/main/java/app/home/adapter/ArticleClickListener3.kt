package app.home.adapter

import android.view.View
import com.bradano.models.home.Articles

/**
 * type 0 calls onItemClick, and every other type calls onItemOpen. When clickListener is null, the
 * click does nothing.
 */
class ArticleClickListener3(private val articlesAdapter: ArticleAdapter, private val articles: Articles,private val type:Int) : View.OnClickListener {
    override fun onClick(v:View) {
        when(type){
            0->{articlesAdapter.clickListener?.onItemClick(articles)}
            1->{articlesAdapter.clickListener?.onItemOpen(articles)}
            else-> {
                articlesAdapter.clickListener?.onItemOpen(articles)
            }
        }
    }

}
