/*
 * Abstract base that holds four views of a card item as final fields for subclasses to supply: a
 * container layout, two images and a label.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ItemCardBinding3 extends binding.BindingBase {
    
    public final RelativeLayout containerLayout;

    public final ImageView iconView;

    public final ImageView thumbView;

    public final TextView labelView;
    public ItemCardBinding3(final binding.BindingComponent bindingComponent, final View root,
            final RelativeLayout containerLayout, final ImageView iconView, final ImageView thumbView,
            final TextView labelView) {
        // 0 and the component go straight to BindingBase, and the four views are stored exactly as
        // passed in.
        super(0, root, bindingComponent);
        this.containerLayout = containerLayout;
        this.iconView = iconView;
        this.thumbView = thumbView;
        this.labelView = labelView;
    }
}
