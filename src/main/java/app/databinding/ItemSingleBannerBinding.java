package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Keeps the single RelativeLayout a subclass passes. It is final and fixed for the binding's life.
 */
public abstract class ItemSingleBannerBinding extends d0.f_2 {
    
    public final RelativeLayout containerLayout;
    public ItemSingleBannerBinding(final d0.b_2 bindingComponent, final View root,
            final RelativeLayout containerLayout) {
        super(0, root, bindingComponent);
        this.containerLayout = containerLayout;
    }
}
