/*
 * Abstract base that keeps one RelativeLayout container as a final field and passes 0, the root
 * and the component to BindingBase.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

public abstract class ItemSingleLayoutBinding extends binding.BindingBase {
    
    public final RelativeLayout containerLayout;
    public ItemSingleLayoutBinding(final binding.BindingComponent bindingComponent, final View root,
            final RelativeLayout containerLayout) {
        super(0, root, bindingComponent);
        this.containerLayout = containerLayout;
    }
}
