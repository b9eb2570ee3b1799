/*
 * Holds a row of HomeMultiAdapter's list variant 0; bind leaves the view unchanged.
 */
package app.home.adapter;

import android.view.View;

public final class ArticleItemHolder extends BaseListHolder {

    @Override
    public final void bind(int position, BaseListHolder holder) {
    }

    public ArticleItemHolder(View view) {
        super(view);
    }
}
