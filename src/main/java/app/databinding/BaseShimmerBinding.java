/*
 * Abstract binding base for a shimmer placeholder layout; HomeFragmentBinding and
 * SearchFragmentBinding receive one from slot 2 as an included binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class BaseShimmerBinding extends binding.BindingBase {

  public final View placeholderView;

  public final ShimmerFrameLayout shimmerLayout;

  public final TextView titleView;

  /**
   * The parameters put titleView before shimmerLayout, not in field order, so callers must pass
   * the arguments in this order.
   */
  public BaseShimmerBinding(
      binding.BindingComponent bindingComponent,
      View root,
      View placeholderView,
      TextView titleView,
      ShimmerFrameLayout shimmerLayout
  ) {
    super(0, root, bindingComponent);
    this.placeholderView = placeholderView;
    this.titleView = titleView;
    this.shimmerLayout = shimmerLayout;
  }
}
