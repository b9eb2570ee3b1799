/*
 * Holds a RelativeLayout container and a nested BaseShimmerBinding for subclasses. It passes 1 as
 * the local field count to BindingBase, where the other bases here pass 0.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class RelativeShimmerBindingBase extends BindingBase {

  public final RelativeLayout container;

  public final BaseShimmerBinding itemBinding;

  public RelativeShimmerBindingBase(final BindingComponent _bindingComponent, final View _root,
      final RelativeLayout container, final BaseShimmerBinding itemBinding) {
    super(1, _root, _bindingComponent);
    this.container = container;
    this.itemBinding = itemBinding;
  }
}
