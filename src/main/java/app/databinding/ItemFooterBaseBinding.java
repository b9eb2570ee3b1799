/*
 * Abstract base that keeps one FrameLayout as a final field and passes 0, the root view and the
 * component to BindingBase.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class ItemFooterBaseBinding extends BindingBase {
   public final FrameLayout footer;

   public ItemFooterBaseBinding(BindingComponent bindingComponent, View root, FrameLayout footer) {
      super(0, root, bindingComponent);
      this.footer = footer;
   }
}
