/*
 * Passes layout id, root view and binding component unchanged to binding.BindingBase without
 * adding state.
 */
package app.databinding;

import android.view.View;

public abstract class BaseBinding extends binding.BindingBase {

    public BaseBinding(int layoutId, View rootView, Object bindingComponent) {
        super(layoutId, rootView, bindingComponent);
    }
}
