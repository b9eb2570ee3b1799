/*
 * Abstract binding that keeps one view, divider, fixed at construction, and forwards the root view
 * and component to BindingBase.
 */
package app.databinding;

import android.view.View;

public abstract class DividerBaseBinding extends binding.BindingBase {
    public final View divider;

    public DividerBaseBinding(binding.BindingComponent bindingComponent, View view, View view2) {
        super(0, view, bindingComponent);
        this.divider = view2;
    }
}
