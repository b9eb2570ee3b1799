/*
 * Turns a four-string click callback into an AppUtils.openArticle call, building an Articles value
 * from the strings. Kind 0 reads them as id, type, url and premium flag and opens from the
 * AuthorActivity that hosts the target fragment. Other kinds read id, type and premium flag, leave
 * the url empty and ignore the fourth string.
 */
package app.details

import app.util.AppUtils
import com.bradano.details.activities.AuthorActivity
import com.bradano.home.activities.BookMarkFromServerActivity
import com.bradano.models.home.Articles

/**
 * Opens an article from a four-argument click callback.
 * Kind 0 belongs to [AuthorDetailsFragment], any other kind to [BookMarkFromServerActivity].
 */
class ArticleClickAction(val target: Any, val kind: Int) : (String, String, String, String) -> Unit {

    override fun invoke(first: String, second: String, third: String, fourth: String) {
        when (kind) {
            0 -> {
                val id = first
                val type = second
                val url = third
                val isPremium = fourth
                // A target of the wrong type fails here with ClassCastException, as does a
                // fragment whose activity is not an AuthorActivity.
                val authorDetailsFragment = target as AuthorDetailsFragment
                val authorActivity = authorDetailsFragment.activity as AuthorActivity
                AppUtils.openArticle(authorActivity, Articles(article_id = id, article_type = type, url = url, premium_content = isPremium.toString()))
            }
            else -> {
                val articleId = first
                val articleType = second
                val isPremium = third
                val bookMarkActivity = target as android.app.Activity
                AppUtils.openArticle(bookMarkActivity, Articles(article_id = articleId, article_type = articleType, url = "", premium_content = isPremium.toString()))
            }
        }
    }
}
