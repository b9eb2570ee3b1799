/*
 * Abstract base that passes 0 and the component to BindingBase and keeps the FrameLayout handed in
 * by its subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class FrameHolderAltBinding extends BindingBase {
    public final FrameLayout frameLayout;

    public FrameHolderAltBinding(BindingComponent o, View view, FrameLayout frameLayout) {
        super(0, view, o);
        this.frameLayout = frameLayout;
    }
}
