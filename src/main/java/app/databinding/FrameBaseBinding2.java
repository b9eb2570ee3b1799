/*
 * Abstract binding that stores a single FrameLayout as container, received through a parameter
 * named relativeLayout, and forwards the root view and component to BindingBase.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameBaseBinding2 extends binding.BindingBase {
    public final FrameLayout container;

    public FrameBaseBinding2(binding.BindingComponent bindingComponent, View view, FrameLayout relativeLayout) {
        super(0, view, bindingComponent);
        this.container = relativeLayout;
    }
}
