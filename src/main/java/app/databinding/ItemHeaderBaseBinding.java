/*
 * Abstract base that stores a LinearLayout, two ImageViews, a TextView and a FrameLayout as final
 * fields, set once. The view argument goes to BindingBase together with 0. The field named root is
 * the separately passed LinearLayout, not that view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class ItemHeaderBaseBinding extends BindingBase {
   public final LinearLayout root;
   public final ImageView startIcon;
   public final ImageView endIcon;
   public final TextView label;
   public final FrameLayout frame;

   public ItemHeaderBaseBinding(BindingComponent bindingComponent, View view, LinearLayout root, ImageView startIcon, ImageView endIcon, TextView label, FrameLayout frame) {
      super(0, view, bindingComponent);
      this.root = root;
      this.startIcon = startIcon;
      this.endIcon = endIcon;
      this.label = label;
      this.frame = frame;
   }
}
