package app.listeners

import app.home3.ArticleListBinder
import com.bradano.models.home.Articles
import com.bradano.models.home.DataHome
import com.bradano.models.home.SubCategory
import com.bradano.models.masterHit.Category

/**
 * Clicks from the home feed lists, answered by the screen that shows them.
 */
interface HomeItemClickListener {
    fun onCategoryClick(category: Category, position: Int)

    fun onAllTopicsClick()

    /** Opens the article. */
    fun onArticleClick(articles: Articles)

    /** The article's widget action. */
    fun onArticleOpen(articles: Articles)

    fun onAuthorClick(articles: Articles)

    fun onTagClick(articles: Articles)

    fun onSubCategoryClick(category: SubCategory)

    /** Opens the whole section. */
    fun onSectionClick(data: DataHome)

    /** Loads the section's topics and hands them to item. */
    fun fetchTopics(item: ArticleListBinder)
}
