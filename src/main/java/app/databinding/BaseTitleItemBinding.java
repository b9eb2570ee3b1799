/*
 * Holds the views of a title row so that subclasses can reach them directly, and passes binding
 * field 0 to BindingBase.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class BaseTitleItemBinding extends BindingBase {
    public static final int defaultFlag = 0;
    public final ImageView iconView;
    public final FrameLayout frameContainer;
    public final LinearLayout linearContainer;
    public final TextView titleView;

    /**
     * Parameters come in a different order from the fields, starting with the LinearLayout and
     * ending with the title TextView, and subclasses must pass them in this order.
     */
    public BaseTitleItemBinding(BindingComponent component, View view, LinearLayout linearContainer, ImageView iconView, FrameLayout frameContainer, TextView titleView) {
        super(0, view, component);
        this.linearContainer = linearContainer;
        this.iconView = iconView;
        this.frameContainer = frameContainer;
        this.titleView = titleView;
    }
}
