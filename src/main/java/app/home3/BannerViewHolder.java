/*
 * Abstract RecyclerView holder around an item view whose subclasses define bind for a position and
 * holder.
 */
package app.home3;

import android.view.View;

public abstract class BannerViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public abstract void bind(int i, BannerViewHolder bannerViewHolder);

    public BannerViewHolder(View view) {
        super(view);
    }
}
