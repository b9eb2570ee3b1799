/*
 * Abstract binding that keeps a frame layout and a relative root layout from an inflated view,
 * passing 0, the view and the component up to BindingBase.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class FrameBinding extends BindingBase {
    public final FrameLayout frame;
    public final RelativeLayout root;

    public FrameBinding(BindingComponent dataBindingComponent, View view, FrameLayout frameLayout, RelativeLayout relativeLayout) {
        super(0, view, dataBindingComponent);
        this.frame = frameLayout;
        this.root = relativeLayout;
    }
}
