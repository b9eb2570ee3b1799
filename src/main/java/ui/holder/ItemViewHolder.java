/*
 * RecyclerView holder that keeps an item's generated view binding together with its presenter. It
 * uses the binding's root view as the holder's item view.
 */
package ui.holder;

import databinding.ItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemPresenter presenter;
    public final ItemBinding binding;

    public ItemViewHolder(ItemPresenter itemPresenter, ItemBinding itemBinding) {
        super(itemBinding.root);
        this.presenter = itemPresenter;
        this.binding = itemBinding;
    }
}
