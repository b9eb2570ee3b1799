/*
 * Abstract binding that keeps one RelativeLayout, passed in by a subclass, as the public final
 * container field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class ContainerBinding extends BindingBase {

    public final RelativeLayout container;

    public ContainerBinding(BindingComponent component, View view, RelativeLayout container) {
        super(0, view, component);
        this.container = container;
    }

}
