/*
 * Adds no state, only forwarding its count, root view and component to binding.BindingBase.
 */
package app.databinding;

import android.view.View;

public abstract class ViewBindingBase2 extends binding.BindingBase {

    public ViewBindingBase2(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
