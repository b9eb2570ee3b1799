package app.home3;

import android.view.View;

public abstract class BannerViewHolder extends androidx.recyclerview.widget.i0_2 {

    /**
     * Subclasses bind the row at position; the Default variant does nothing.
     */
    public abstract void bind(int i, BannerViewHolder bannerViewHolder);

    public BannerViewHolder(View view) {
        super(view);
    }
}
