/*
 * Binds a content screen whose ten slots mapBindings fills from nine id entries and no includes.
 * Seven slots go to the base class, and slots 1, 2 and 7 are only cast locally. There is no nested
 * binding and no value to push, so the overrides only manage mDirtyFlags: invalidateAll sets it to
 * 1 and requests a rebind, executeBindings resets it to 0, and hasPendingBindings is true exactly
 * while it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;
import binding.BindingComponent;

public final class ContentHomeBinding extends ContentMainBindingBase {
   public static final SparseIntArray sViewsWithIds;
   /**
    * Starts with every bit set, so hasPendingBindings is true until the constructor's
    * invalidateAll stores 1.
    */
   public long mDirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      // Values 1 to 9 are slot indexes that the constructor casts; slot 0 has no entry here.
      ids.put(2131427667, 1);
      sViewsWithIds.put(2131428102, 2);
      sViewsWithIds.put(2131428731, 3);
      sViewsWithIds.put(2131427604, 4);
      sViewsWithIds.put(2131428343, 5);
      sViewsWithIds.put(2131428615, 6);
      sViewsWithIds.put(2131427532, 7);
      sViewsWithIds.put(2131427457, 8);
      sViewsWithIds.put(2131428408, 9);
   }

   public ContentHomeBinding(View view) {
      // The count 10 covers slots 0 to 9, the highest index the private constructor reads.
      this(view, BindingBase.mapBindings(view, 10, (IncludedLayouts)null, sViewsWithIds));
   }

   private ContentHomeBinding(View view, Object[] bindings) {
      super((BindingComponent)null, view, (TextView)bindings[8], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[9], (RecyclerView)bindings[6], (RelativeLayout)bindings[0], (TextView)bindings[3]);
      LinearLayout linearLayout = (LinearLayout)bindings[7];
      ConstraintLayout constraintLayout = (ConstraintLayout)bindings[1];
      ImageView imageView = (ImageView)bindings[2];
      this.headerLayout.setTag((Object)null);
      this.setRootTag(view);
      // Runs last, so the flag moves from -1 to 1 and a rebind is requested only after the root
      // tag is set.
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

      // No nested binding exists to ask, so a zero flag settles the answer.
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Any non-zero value marks the binding dirty; 1 is the only value stored here.
         this.mDirtyFlags = 1L;
      }

      requestRebind();
   }
}
