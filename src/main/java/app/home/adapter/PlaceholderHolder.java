/*
 * Holds a row of ArticleAdapter2; bind sets nothing, so the view shows as it was given.
 */
package app.home.adapter;

import android.view.View;

public final class PlaceholderHolder extends BaseArticleHolder2 {

    @Override
    public final void bind(int position, BaseArticleHolder2 holder) {
    }

    public PlaceholderHolder(View view) {
        super(view);
    }
}
