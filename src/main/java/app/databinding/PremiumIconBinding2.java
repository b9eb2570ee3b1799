/*
 * Binds a premium icon layout with no bound variables. A two-slot view map puts the frame layout
 * at slot 1, which goes to the base, and the root constraint layout at slot 0. The constructor
 * clears the root layout's tag and forces a first rebind, and a dirty flag guarded by the object
 * lock tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PremiumIconBinding2 extends FrameBaseBinding2 {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(2131428251, 1);
   }

   public PremiumIconBinding2(View view) {
      this(view, mapBindings(view, 2, null, sViewsWithIds));
   }

   private PremiumIconBinding2(View view, Object[] bindings) {
      // The frame layout from slot 1 is passed to the base before any field here is set, because
      // Java requires the super call to come first.
      super(null, view, (FrameLayout)bindings[1]);
      this.mDirtyFlags = -1L;
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // Nothing is bound, so executing only clears the flag.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      requestRebind();
   }
}
