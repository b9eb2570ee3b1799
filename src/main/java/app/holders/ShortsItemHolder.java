/*
 * Holds a row of FeedAdapter's shorts list (type 7); bind sets nothing, so the view shows
 * unchanged.
 */
package app.holders;

import android.view.View;

import app.home.adapter.BaseArticleHolder;

public final class ShortsItemHolder extends BaseArticleHolder {
    @Override
    public final void bind(int position, BaseArticleHolder holder) {
    }

    public ShortsItemHolder(View view) {
        super(view);
    }
}
