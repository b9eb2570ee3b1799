/*
 * Abstract holder that stores a container, two images and a title view as final fields. Its
 * constructor passes 0, rootView and component to BindingBase.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class ItemCardBinding2 extends BindingBase {

    public final RelativeLayout container;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final TextView titleView;

    /**
     * The arguments are stored as given, with no null checks.
     */
    public ItemCardBinding2(BindingComponent component, View rootView,
            RelativeLayout container, ImageView imageLeft, ImageView imageRight,
            TextView titleView) {
        super(0, rootView, component);
        this.container = container;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.titleView = titleView;
    }
}
