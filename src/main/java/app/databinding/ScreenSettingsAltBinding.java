/*
 * Binds a screen layout of fourteen slots, which mapBindings fills from thirteen id entries with
 * no includes. Slots 0, 2, 4, 5 and 8 go to the base class. The other nine are only cast into
 * locals, and the base's footerLayout has its tag cleared. No values are bound, so the overrides
 * only track mDirtyFlags: the constructor's invalidateAll turns -1 into 1 and requests a rebind,
 * executeBindings stores 0, and hasPendingBindings is true while the value is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;
import binding.BindingComponent;

public final class ScreenSettingsAltBinding extends ItemHomeBindingBase {
   public static final SparseIntArray sViewsWithIds;
   /**
    * Starts with every bit set, so hasPendingBindings is true until the constructor's
    * invalidateAll stores 1.
    */
   public long mDirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      // Values run from 1 to 13 without gaps or repeats, and each is a slot that the private
      // constructor casts.
      ids.put(2131427418, 1);
      sViewsWithIds.put(2131427414, 2);
      sViewsWithIds.put(2131428910, 3);
      sViewsWithIds.put(2131427613, 4);
      sViewsWithIds.put(2131427614, 5);
      sViewsWithIds.put(2131427945, 6);
      sViewsWithIds.put(2131427598, 7);
      sViewsWithIds.put(2131427600, 8);
      sViewsWithIds.put(2131428713, 9);
      sViewsWithIds.put(2131427486, 10);
      sViewsWithIds.put(2131428715, 11);
      sViewsWithIds.put(2131428712, 12);
      sViewsWithIds.put(2131427629, 13);
   }

   public ScreenSettingsAltBinding(View view) {
      // The count 14 covers slots 0 to 13; the constructor reads slot 13.
      this(view, BindingBase.mapBindings(view, 14, (IncludedLayouts)null, sViewsWithIds));
   }

   private ScreenSettingsAltBinding(View view, Object[] bindings) {
      // These casts fix the widget type each slot must hold; a view of another type in a slot
      // throws ClassCastException here.
      super((BindingComponent)null, view, (FrameLayout)bindings[2], (FrameLayout)bindings[8], (RelativeLayout)bindings[4], (TextView)bindings[5], (RelativeLayout)bindings[0]);
      RelativeLayout topRow = (RelativeLayout)bindings[1];
      RecyclerView recyclerView = (RecyclerView)bindings[10];
      RelativeLayout middleRow = (RelativeLayout)bindings[7];
      ImageView cornerImage = (ImageView)bindings[13];
      ImageView sideImage = (ImageView)bindings[6];
      ImageView itemImage = (ImageView)bindings[12];
      RelativeLayout itemRow = (RelativeLayout)bindings[9];
      LinearLayout itemColumn = (LinearLayout)bindings[11];
      RelativeLayout bottomRow = (RelativeLayout)bindings[3];
      this.footerLayout.setTag((Object)null);
      this.setRootTag(view);
      // Called last so the tags are settled before the first rebind request.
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

      // No nested binding exists, so nothing beyond the flag is consulted.
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // The lock covers only this write; the rebind is requested outside it.
         this.mDirtyFlags = 1L;
      }

      requestRebind();
   }
}
