/*
 * Wraps a BannerItemBinding, handing its c view to RecyclerView as the item view and keeping the
 * binding for bind code.
 */
package app.home3;

import app.databinding.BannerItemBinding;

public final class BannerBindingViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final BannerItemBinding binding;

    public BannerBindingViewHolder(BannerItemBinding bannerItemBinding) {
        super(bannerItemBinding.c);
        this.binding = bannerItemBinding;
    }
}
