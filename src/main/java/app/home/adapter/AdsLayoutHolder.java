/*
 * Holds a row of HomeArticlesAdapter's last family; bind leaves the view unchanged.
 */
package app.home.adapter;

import android.view.View;

public final class AdsLayoutHolder extends BaseAdHolder {

    @Override
    public final void bind(int position, BaseAdHolder holder) {
    }

    public AdsLayoutHolder(View view) {
        super(view);
    }
}
