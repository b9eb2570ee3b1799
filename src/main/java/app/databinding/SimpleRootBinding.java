/*
 * Abstract BindingBase subclass whose constructor forwards its three arguments to BindingBase
 * unchanged.
 */
package app.databinding;

import android.view.View;

import binding.BindingBase;

public abstract class SimpleRootBinding extends BindingBase {

    public SimpleRootBinding(int numBindings, View rootView, Object bindings) {
        super(numBindings, rootView, bindings);
    }
}
