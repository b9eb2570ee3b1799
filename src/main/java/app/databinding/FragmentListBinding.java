/*
 * Binds a fragment layout from six slots that mapBindings fills using five id entries and no
 * includes. Because the base class takes only 0, the root view and a null component, slots 1 to 5
 * end up in locals and slot 0 only loses its tag. The overrides carry no bound values. They only
 * cycle mDirtyFlags through 1 (after invalidateAll) and 0 (after executeBindings), and
 * hasPendingBindings tests it for non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;
import binding.BindingComponent;

public final class FragmentListBinding extends SecondaryBindingBase {
   public static final SparseIntArray sViewsWithIds;
   /**
    * Starts with every bit set, so hasPendingBindings is true until the constructor's
    * invalidateAll stores 1.
    */
   public long mDirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      // Each value from 1 to 5 is the slot index that the private constructor casts.
      ids.put(2131428883, 1);
      sViewsWithIds.put(2131428213, 2);
      sViewsWithIds.put(2131428867, 3);
      sViewsWithIds.put(2131428891, 4);
      sViewsWithIds.put(2131428992, 5);
   }

   public FragmentListBinding(View view) {
      // The count 6 covers slots 0 to 5, which the constructor reads.
      this(view, BindingBase.mapBindings(view, 6, (IncludedLayouts)null, sViewsWithIds));
   }

   private FragmentListBinding(View view, Object[] bindings) {
      super(0, view, (BindingComponent)null);
      RelativeLayout relativeLayout = (RelativeLayout)bindings[2];
      TextView textView = (TextView)bindings[3];
      ConstraintLayout constraintLayout = (ConstraintLayout)bindings[1];
      RecyclerView recyclerView = (RecyclerView)bindings[4];
      RecyclerView secondRecyclerView = (RecyclerView)bindings[5];
      ((RelativeLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(view);
      // Placed last so the tag work is done before the first rebind request turns the flag from -1
      // to 1.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // After this, hasPendingBindings returns false until invalidateAll runs again.
         this.mDirtyFlags = 0L;
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // No nested binding exists, so a zero flag means nothing is pending.
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // The flag is only ever 1 or 0 after construction; any non-zero value counts as dirty.
         this.mDirtyFlags = 1L;
      }

      requestRebind();
   }
}
