/*
 * Holds a row of HomeArticlesAdapter's family 1; bind sets nothing, leaving the view unchanged.
 */
package app.home.adapter;

import android.view.View;

public final class CategoryDetailHolder extends BasePortraitHolder {

    @Override
    public final void bind(int position, BasePortraitHolder holder) {
    }

    public CategoryDetailHolder(View view) {
        super(view);
    }
}
