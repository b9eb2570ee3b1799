/*
 * Abstract base that passes a binding count of zero, the root and the component to BindingBase,
 * and keeps the container layout in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import binding.BindingBase;
import binding.BindingComponent;

/**
 * Base Relative binding
 */
public abstract class BaseRelativeBinding2 extends BindingBase {
    public final RelativeLayout container;

    public BaseRelativeBinding2(BindingComponent bindings, View root, RelativeLayout container) {
        super(0, root, bindings);
        this.container = container;
    }
}
