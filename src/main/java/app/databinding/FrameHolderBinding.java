/*
 * Abstract base for SwitchableFrameBinding that passes 0 and the component to BindingBase and
 * stores the given FrameLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class FrameHolderBinding extends BindingBase {
    public final FrameLayout frameLayout;

    public FrameHolderBinding(BindingComponent o, View view, FrameLayout frameLayout) {
        super(0, view, o);
        this.frameLayout = frameLayout;
    }
}
