/*
 * Abstract base that only forwards its three constructor arguments to BindingBase unchanged.
 */
package app.databinding;

import android.view.View;

import binding.BindingBase;

public abstract class BaseRowBinding extends BindingBase {
    public BaseRowBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
