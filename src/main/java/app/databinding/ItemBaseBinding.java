/*
 * Abstract base that keeps a divider view, a row layout and a nested binding as final fields, each
 * set once in the constructor. It passes 1 to BindingBase, where the other bases shown pass 0.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class ItemBaseBinding extends BindingBase {
   public final View divider;
   public final RelativeLayout row;
   public final BaseShimmerBinding switchBinding;

   public ItemBaseBinding(BindingComponent bindingComponent, View root, View divider, RelativeLayout row, BaseShimmerBinding switchBinding) {
      super(1, root, bindingComponent);
      this.divider = divider;
      this.row = row;
      this.switchBinding = switchBinding;
   }
}
