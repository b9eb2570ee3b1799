/*
 * Holds a row of ArticleAdapter's layout variant 1; bind sets nothing, so the view shows
 * unchanged.
 */
package app.home.adapter;

import android.view.View;

public final class DefaultArticleViewHolder extends BaseArticleViewHolder {

    @Override
    public final void bind(int position, BaseArticleViewHolder holder) {
    }

    public DefaultArticleViewHolder(View view) {
        super(view);
    }
}
