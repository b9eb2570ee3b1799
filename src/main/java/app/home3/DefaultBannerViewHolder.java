/*
 * Concrete banner holder with an empty bind, so binding never changes the view it wraps.
 */
package app.home3;

import android.view.View;

public final class DefaultBannerViewHolder extends BannerViewHolder {

    @Override
    public final void bind(int i, BannerViewHolder bannerViewHolder) {
    }

    public DefaultBannerViewHolder(View view) {
        super(view);
    }
}
