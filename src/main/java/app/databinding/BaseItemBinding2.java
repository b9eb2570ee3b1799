/*
 * Abstract binding that passes its int, root view and component straight to BindingBase and adds
 * nothing else.
 */
package app.databinding;

import android.view.View;

import binding.BindingBase;

public abstract class BaseItemBinding2 extends BindingBase {
    public BaseItemBinding2(int i, View view, Object bindingComponent) {
        super(i, view, bindingComponent);
    }
}
