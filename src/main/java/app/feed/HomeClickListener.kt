package app.feed

import android.view.View
import app.livetv.ArticleListener
import com.bradano.models.home.Articles

/**
 * Click adapter for RecyclerView items
 *
 * A generic view click event handler
 *
 * view - the clicked view
 *
 */
class HomeClickListener(private val owner : FeedAdapter, private val article: Articles, private val type:Int) : View.OnClickListener{
/**
 * Both branches forward the bound article to the owner's click listener. If that listener is null,
 * the click does nothing.
 */
override fun onClick(view: View?) {
    when(type){
        0 ->{
            (owner.clickListener as ArticleListener?)?.onArticleClicked(article)
        }
        else->{
            (owner.clickListener as ArticleListener?)?.onArticleClicked(article)

        }
    }

}

}
