/*
 * Abstract base for a row that stores an icon, two text views, two ConstraintLayouts, a
 * RecyclerView and a nested ShimmerContentBinding as final fields. It passes 1 to BindingBase,
 * unlike the bases that pass 0. The dirty-flag logic is left to subclasses; ItemShimmerBinding,
 * for example, drives titleBinding through it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;
import binding.BindingComponent;

public abstract class ItemShimmerBaseBinding extends BindingBase {
   public final ImageView icon;
   public final TextView title;
   public final ConstraintLayout container;
   public final ConstraintLayout content;
   public final TextView subtitle;
   public final RecyclerView list;
   public final ShimmerContentBinding titleBinding;

   public ItemShimmerBaseBinding(BindingComponent bindingComponent, View root, ImageView icon, TextView title, ConstraintLayout container, ConstraintLayout content, TextView subtitle, RecyclerView list, ShimmerContentBinding titleBinding) {
      super(1, root, bindingComponent);
      this.icon = icon;
      this.title = title;
      this.container = container;
      this.content = content;
      this.subtitle = subtitle;
      this.list = list;
      this.titleBinding = titleBinding;
   }
}
