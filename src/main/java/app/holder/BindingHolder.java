/*
 * Wraps a generated binding as a RecyclerView row, using the binding's root view as the item view.
 */
package app.holder;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;

public final class BindingHolder extends RecyclerView.ViewHolder {
    public final BindingBase binding;

    public BindingHolder(BindingBase bindingBase) {
        super(bindingBase.getRoot());
        this.binding = bindingBase;
    }
}
