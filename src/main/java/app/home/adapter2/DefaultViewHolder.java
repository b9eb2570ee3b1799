/*
 * Holds a row of ArticleAdapter's last layout variant; bind leaves the view unchanged.
 */
package app.home.adapter2;

import android.view.View;

public final class DefaultViewHolder extends BaseViewHolder {

    @Override
    public final void bind(int position, BaseViewHolder holder) {
    }

    public DefaultViewHolder(View view) {
        super(view);
    }
}
