/*
 * Abstract base that stores one frame layout from its subclass and passes 0 and the root to
 * BindingBase.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class FrameBaseBinding extends BindingBase {

    public final FrameLayout frameLayout;
    public FrameBaseBinding(BindingComponent bindingComponent, View root, FrameLayout frameLayout) {
        super(0, root, bindingComponent);
        this.frameLayout=frameLayout;

    }
}
