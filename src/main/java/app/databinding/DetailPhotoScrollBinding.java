/*
 * Binds a scrolling detail layout whose header is an included layout with its own binding. The
 * static include table and ID table describe where the header and one extra view sit in the view
 * map. Every pending check, execute and invalidate call is forwarded to the header binding, so the
 * parent and the child rebind together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingComponent;

public final class DetailPhotoScrollBinding extends ScrollDetailBinding2 {
   public static final IncludedLayouts sIncludes;
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;

   static {
      // Four slots: the include entry on slot 1 puts the header layout's binding at slot 2, and
      // the ID table puts one view at slot 3.
      IncludedLayouts includes = new IncludedLayouts(4);
      sIncludes = includes;
      includes.setIncludes(1, new String[]{"detail_photo_header_item_main"}, new int[]{2}, new int[]{2131624062});
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(2131427800, 3);
   }

   public DetailPhotoScrollBinding(BindingComponent component, View view, ArticleWebBinding3 headerBinding, RecyclerView recyclerView, NestedScrollView scrollView) {
      super(component, view, headerBinding, recyclerView, scrollView);
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

      executeBindingsOn(this.headerBinding);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // Reports pending work if this binding or its header has any; the header is checked only
         // after the lock is released.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.headerBinding.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Any nonzero value counts as pending; the header is invalidated as well, so the next
         // rebind refreshes both.
         this.mDirtyFlags = 2L;
      }

      this.headerBinding.invalidateAll();
      requestRebind();
   }
}
