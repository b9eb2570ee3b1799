/*
 * Abstract base that passes 0 and the component to BindingBase and stores the RelativeLayout
 * supplied by a subclass such as PremiumLayoutBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class RelativeBaseBinding extends BindingBase {
    public final RelativeLayout layout;

    public RelativeBaseBinding(BindingComponent o, View view, RelativeLayout layout) {
        super(0, view, o);
        this.layout = layout;
    }
}
