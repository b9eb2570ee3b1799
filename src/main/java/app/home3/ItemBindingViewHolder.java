/*
 * Wraps a TextSwitchBinding, using its root as the item view and keeping the binding so bind code
 * can reach its child views.
 */
package app.home3;

import app.databinding.TextSwitchBinding;

public final class ItemBindingViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextSwitchBinding binding;

    public ItemBindingViewHolder(TextSwitchBinding textSwitchBinding) {
        super(textSwitchBinding.getRoot());
        this.binding = textSwitchBinding;
    }
}
