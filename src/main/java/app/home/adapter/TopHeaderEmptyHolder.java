/*
 * Holds a row of HomeArticlesAdapter's family 0; bind sets nothing, leaving the view unchanged.
 */
package app.home.adapter;

import android.view.View;

public final class TopHeaderEmptyHolder extends TopHeaderHandler {

    @Override
    public final void bind(int position, TopHeaderHandler holder) {
    }

    public TopHeaderEmptyHolder(View view) {
        super(view);
    }
}
