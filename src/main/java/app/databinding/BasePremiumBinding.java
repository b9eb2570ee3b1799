/*
 * Stores the premium screen's RelativeLayout as rootLayout and passes binding field 0, the root
 * view and the component on to BindingBase.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class BasePremiumBinding extends BindingBase {
    public final RelativeLayout rootLayout;

    public BasePremiumBinding(BindingComponent bindingComponent, View view, RelativeLayout relativeLayout) {
        super(0, view, bindingComponent);
        this.rootLayout = relativeLayout;
    }
}
