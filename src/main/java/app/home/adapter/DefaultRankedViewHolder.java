/*
 * Holds a row of ArticleAdapter's layout variant 2; bind sets nothing, leaving the view unchanged.
 */
package app.home.adapter;

import android.view.View;

public final class DefaultRankedViewHolder extends BaseOrderHolder {

    @Override
    public final void bind(int position, BaseOrderHolder holder) {
    }

    public DefaultRankedViewHolder(View view) {
        super(view);
    }
}
