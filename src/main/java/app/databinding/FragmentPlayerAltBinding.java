/*
 * Binds a fragment layout whose five slots mapBindings fills from four id entries and no includes.
 * The base class receives only 0, the root view and a null component, so slots 1 to 4 are cast
 * into locals and slot 0 only has its tag cleared. Nothing is bound. mDirtyFlags moves to 1 after
 * invalidateAll and to 0 after executeBindings, and hasPendingBindings tests it for non-zero.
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

public final class FragmentPlayerAltBinding extends FragmentPlayerAltBaseBinding {
   public static final SparseIntArray sViewsWithIds;
   /**
    * Starts with every bit set, so hasPendingBindings is true until the constructor's
    * invalidateAll stores 1.
    */
   public long mDirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      // Values 1 to 4 index the slots that the constructor casts; slot 0 has no entry.
      ids.put(2131428883, 1);
      sViewsWithIds.put(2131428073, 2);
      sViewsWithIds.put(2131428615, 3);
      sViewsWithIds.put(2131428992, 4);
   }

   public FragmentPlayerAltBinding(View view) {
      // Five slots, 0 to 4, matching the highest index the private constructor reads.
      this(view, BindingBase.mapBindings(view, 5, (IncludedLayouts)null, sViewsWithIds));
   }

   private FragmentPlayerAltBinding(View view, Object[] bindings) {
      super(0, view, (BindingComponent)null);
      TextView textView = (TextView)bindings[2];
      RecyclerView recyclerView = (RecyclerView)bindings[3];
      ConstraintLayout constraintLayout = (ConstraintLayout)bindings[1];
      RecyclerView secondRecyclerView = (RecyclerView)bindings[4];
      ((RelativeLayout)bindings[0]).setTag((Object)null);
      this.setRootTag(view);
      // Last step, so the first rebind request follows the root tag and -1 turns into 1.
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

      // With no nested binding, a zero flag is the whole answer.
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Any non-zero value reads as pending.
         this.mDirtyFlags = 1L;
      }

      requestRebind();
   }
}
