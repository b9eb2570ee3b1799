/*
 * Abstract binding that keeps a header's icon, two layout containers and title as final public
 * fields, and gives BindingBase 0 with the root view and component.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class BaseHeaderBinding extends BindingBase {
    public final ImageView mIcon;
    public final FrameLayout mLayout1;
    public final RelativeLayout mLayout2;
    public final TextView mTitle;

    /**
     * Arguments come in a different order from the fields, so the FrameLayout becomes mLayout1 and
     * the RelativeLayout becomes mLayout2.
     */
    public BaseHeaderBinding(View view, FrameLayout frameLayout, ImageView imageView, RelativeLayout relativeLayout, TextView textView, BindingComponent bindingComponent) {
        super(0, view, bindingComponent);
        this.mIcon = imageView;
        this.mLayout1 = frameLayout;
        this.mLayout2 = relativeLayout;
        this.mTitle = textView;
    }
}
