/*
 * Holds a row of ArticleAdapter's layout variant 3; bind sets nothing, so the view shows
 * unchanged.
 */
package app.home.adapter;

import android.view.View;

public final class DefaultNumberedViewHolder extends BaseNumberedHolder {

    @Override
    public final void bind(int position, BaseNumberedHolder holder) {
    }

    public DefaultNumberedViewHolder(View view) {
        super(view);
    }
}
