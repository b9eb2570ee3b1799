/*
 * Binds a banner card layout that has no bound variables. The public constructor maps the root
 * view's tree into a seven-slot array, using a static table from view IDs to slots. The private
 * constructor reads the slots, clears the outer layout's tag, tags the root and forces a first
 * rebind. The dirty-flag field, read and written by the three overrides under the object's lock,
 * records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradano.home.bannercards.BannerLayout;

public final class BannerCardBinding2 extends BannerBinding {
   /**
    * Maps each view ID to its slot in the bindings array; slot 0 is not listed and is read as the
    * outer RelativeLayout, so the table fills slots 1 through 6.
    */
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(2131428883, 1);
      sViewsWithIds.put(2131428258, 2);
      sViewsWithIds.put(2131428253, 3);
      sViewsWithIds.put(2131427441, 4);
      sViewsWithIds.put(2131428100, 5);
      sViewsWithIds.put(2131428992, 6);
   }

   public BannerCardBinding2(View view) {
      this(view, mapBindings(view, 7, null, sViewsWithIds));
   }

   private BannerCardBinding2(View view, Object[] bindings) {
      super(0, view, null);
      // The casts check the types of the mapped views.
      ImageView bannerImage = (ImageView)bindings[4];
      BannerLayout bannerLayout = (BannerLayout)bindings[5];
      TextView titleText = (TextView)bindings[3];
      RelativeLayout titleLayout = (RelativeLayout)bindings[2];
      RelativeLayout toolbarLayout = (RelativeLayout)bindings[1];
      RecyclerView itemList = (RecyclerView)bindings[6];
      this.mDirtyFlags = -1L;
      ((RelativeLayout)bindings[0]).setTag(null);
      this.setRootTag(view);
      // Marks the binding dirty and requests a rebind so that executeBindings runs before the
      // first frame.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         // No expressions are bound, so executing only clears the pending flag.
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
         // Any nonzero value here makes hasPendingBindings return true until the next
         // executeBindings resets it.
         this.mDirtyFlags = 1L;
      }

      requestRebind();
   }
}
