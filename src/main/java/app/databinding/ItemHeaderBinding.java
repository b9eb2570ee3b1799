package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.BindingComponent;

public final class ItemHeaderBinding extends ItemHeaderBaseBinding {
   public static final SparseIntArray sViewsWithIds;
   /**
    * Left at Java's default of 0, and the constructor never calls invalidateAll, so nothing is
    * pending until a caller asks.
    */
   public long mDirtyFlags;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(2131428240, 1);
      sViewsWithIds.put(2131428864, 2);
      sViewsWithIds.put(2131428861, 3);
      sViewsWithIds.put(2131428691, 4);
   }

   /**
    * All views come in ready-made; no mapBindings call or tagging happens here.
    */
   public ItemHeaderBinding(BindingComponent bindingComponent, View view, LinearLayout root, ImageView startIcon, ImageView endIcon, TextView label, FrameLayout frame) {
      super(bindingComponent, view, root, startIcon, endIcon, label, frame);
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
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // The lock covers only this write; the rebind is requested right after, outside it.
         this.mDirtyFlags = 1L;
      }

      requestRebind();
   }
}
