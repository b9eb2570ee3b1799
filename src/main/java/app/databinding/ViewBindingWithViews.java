/*
 * Base for bindings that expose a RelativeLayout and a content view: it stores both as final
 * fields and gives binding.BindingBase a fixed 0, the root and the component.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

public abstract class ViewBindingWithViews extends binding.BindingBase {
    public final RelativeLayout rootLayout;
    public final View contentView;

    public ViewBindingWithViews(binding.BindingComponent bindingComponent, View root, RelativeLayout rootLayout, View contentView) {
        super(0, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.contentView = contentView;
    }
}
