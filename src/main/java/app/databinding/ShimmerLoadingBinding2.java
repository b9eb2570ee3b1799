/*
 * Binds a shimmer loading layout with no bound variables. A six-slot map is filled from a table of
 * five view IDs. Slots 3, 1 and 2 go to the base as a plain view, a text view and a shimmer frame,
 * and slot 0, the root frame layout, is kept in a field. The constructor clears that frame's tag,
 * tags the root and forces a first rebind, after which the lock-guarded dirty flag tracks pending
 * work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerLoadingBinding2 extends ShimmerContentBinding {
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;
   public final FrameLayout rootLayout;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(2131428417, 1);
      sViewsWithIds.put(2131428710, 2);
      sViewsWithIds.put(2131428240, 3);
      sViewsWithIds.put(2131427609, 4);
      sViewsWithIds.put(2131427790, 5);
   }

   public ShimmerLoadingBinding2(View view) {
      this(view, mapBindings(view, 6, null, sViewsWithIds));
   }

   private ShimmerLoadingBinding2(View view, Object[] bindings) {
      super(null, view, (View)bindings[3], (TextView)bindings[1], (ShimmerFrameLayout)bindings[2]);
      // The casts check the types of the mapped views.
      TextView titleText = (TextView)bindings[4];
      TextView subtitleText = (TextView)bindings[5];
      this.mDirtyFlags = -1L;
      // Slot 0 is not in the ID table; it holds the frame that is stored here and has its tag
      // cleared.
      FrameLayout frame = (FrameLayout)bindings[0];
      this.rootLayout = frame;
      frame.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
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
