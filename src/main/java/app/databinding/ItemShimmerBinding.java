/*
 * Binds a row layout with one nested binding. mapBindings fills eight slots: the include entry
 * names slot 1, which the constructor casts to ShimmerContentBinding, and the id table covers
 * slots 2 to 7. The private constructor hands every slot except 4 to the base class before linking
 * the nested binding. invalidateAll sets this flag to 2 and invalidates the child, executeBindings
 * clears the flag and runs the child, and hasPendingBindings asks the child only once this flag is
 * 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;
import binding.BindingComponent;

public final class ItemShimmerBinding extends ItemShimmerBaseBinding {
   public static final IncludedLayouts sIncludes;
   public static final SparseIntArray sViewsWithIds;
   /**
    * Starts with every bit set, so hasPendingBindings is true until the constructor's
    * invalidateAll stores 2.
    */
   public long mDirtyFlags = -1L;

   static {
      IncludedLayouts includes = new IncludedLayouts(8);
      sIncludes = includes;
      // The 1 in the third array matches the slot that the constructor casts to
      // ShimmerContentBinding.
      includes.setIncludes(0, new String[]{"item_preference_shimmer"}, new int[]{1}, new int[]{2131624172});
      sViewsWithIds = new SparseIntArray();
      // Values 2 to 7 are slot indexes; slots 0 and 1 are not listed here.
      sViewsWithIds.put(2131427667, 2);
      sViewsWithIds.put(2131427457, 3);
      sViewsWithIds.put(2131428240, 4);
      sViewsWithIds.put(2131427609, 5);
      sViewsWithIds.put(2131427790, 6);
      sViewsWithIds.put(2131428617, 7);
   }

   public ItemShimmerBinding(View view) {
      this(view, BindingBase.mapBindings(view, 8, sIncludes, sViewsWithIds));
   }

   private ItemShimmerBinding(View view, Object[] bindings) {
      super((BindingComponent)null, view, (ImageView)bindings[3], (TextView)bindings[5], (ConstraintLayout)bindings[0], (ConstraintLayout)bindings[2], (TextView)bindings[6], (RecyclerView)bindings[7], (ShimmerContentBinding)bindings[1]);
      ImageView imageView = (ImageView)bindings[4];
      this.container.setTag((Object)null);
      if (this.titleBinding != null) {
         setContainedBinding(this.titleBinding);
      }

      this.setRootTag(view);
      // Runs after the base fields exist, since it dereferences titleBinding; slot 1 must
      // therefore be filled for construction to finish.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

      executeBindingsOn(this.titleBinding);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Reached only with this flag at 0, so right after executeBindings the result is whatever
      // titleBinding reports.
      return this.titleBinding.hasPendingBindings() ? true : false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // hasPendingBindings does not tell 2 from 1; any non-zero value reads as pending.
         this.mDirtyFlags = 2L;
      }

      this.titleBinding.invalidateAll();
      requestRebind();
   }
}
