/*
 * Holds the icon ImageView and label TextView for subclasses, passing layout id 0, the root view
 * and the binding component to binding.BindingBase.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class IconLabelBinding extends binding.BindingBase {

    public final ImageView itemIcon;
    public final TextView itemLabel;
    public IconLabelBinding(binding.BindingComponent bindingComponent, View rootView, ImageView itemIcon, TextView itemLabel) {
        super(0, rootView, bindingComponent);
        this.itemIcon = itemIcon;
        this.itemLabel = itemLabel;
    }
}
