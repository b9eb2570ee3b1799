/*
 * Abstract BindingBase subclass whose constructor forwards all three arguments to BindingBase
 * unchanged.
 */
package app.databinding;

import android.view.View;

import binding.BindingBase;

public abstract class SimpleRootAltBinding extends BindingBase {

    public SimpleRootAltBinding(int numBindings, View rootView, Object bindings) {
        super(numBindings, rootView, bindings);
    }
}
