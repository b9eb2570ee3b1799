/*
 * Base binding for a shimmer item. It keeps three views supplied by the subclass as final public
 * fields: a placeholder View, a title TextView and the ShimmerFrameLayout. The root view and
 * component go to BindingBase with 0 as its first argument.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class ShimmerContentBinding extends BindingBase {

    public final View placeholderView;
    public final TextView titleView;
    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerContentBinding(final BindingComponent bindingComponent, final View view, final View placeholderView,
                                 final TextView titleView, final ShimmerFrameLayout shimmerLayout) {
        super(0, view, bindingComponent);
        this.placeholderView = placeholderView;
        this.titleView = titleView;
        this.shimmerLayout = shimmerLayout;
    }

}
