/*
 * Holds a row of ArticleAdapter's layout variant 4; bind sets nothing, leaving the view unchanged.
 */
package app.home.adapter;

import android.view.View;

public final class DefaultAdBannerHolder extends BaseAdBannerHolder {

    @Override
    public final void bind(int position, BaseAdBannerHolder holder) {
    }

    public DefaultAdBannerHolder(View view) {
        super(view);
    }
}
