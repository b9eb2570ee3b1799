/*
 * Callback pair for an Articles item being clicked or saved.
 */
package app.livetv;

import com.bradano.models.home.Articles;

public interface ArticleListener {
    void onArticleClicked(Articles articles);

    void onArticleSaved(Articles articles);
}
