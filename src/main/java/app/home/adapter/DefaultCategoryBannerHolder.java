/*
 * Holds a row of ArticleAdapter's layout variant 0; bind sets nothing, leaving the view unchanged.
 */
package app.home.adapter;

import android.view.View;

public final class DefaultCategoryBannerHolder extends BaseViewHolder {

    @Override
    public final void bind(int position, BaseViewHolder holder) {
    }

    public DefaultCategoryBannerHolder(View view) {
        super(view);
    }
}
