/*
 * Binds a drawer screen from a six-slot array that mapBindings builds using one include entry and
 * one id entry. The base class receives slots 0, 1, 2 and 4, with slot 4 registered as a contained
 * binding and slot 3 forwarded to HomeCardBinder when present. mDirtyFlags goes from -1 to 2 in
 * the constructor and to 0 in executeBindings. hasPendingBindings falls back to the nested
 * binding's own answer.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import binding.BindingBase;
import binding.BindingComponent;

public final class ActivityMainBinding extends DrawerBindingBase {
   public static final IncludedLayouts sIncludes;
   public static final SparseIntArray sViewsWithIds;
   /**
    * Starts with every bit set, so hasPendingBindings reports true until the constructor's
    * invalidateAll replaces the value.
    */
   public long mDirtyFlags = -1L;

   static {
      IncludedLayouts includes = new IncludedLayouts(6);
      sIncludes = includes;
      // The third array's 4 matches the slot that the private constructor casts to
      // ToolbarListBinding.
      includes.setIncludes(1, new String[]{"app_bar_main"}, new int[]{4}, new int[]{2131623999});
      sViewsWithIds = new SparseIntArray();
      // Maps one key to slot 5, which the constructor casts to DrawerLayout.
      sViewsWithIds.put(2131427846, 5);
   }

   public ActivityMainBinding(View view) {
      this(view, BindingBase.mapBindings(view, 6, sIncludes, sViewsWithIds));
   }

   private ActivityMainBinding(View view, Object[] bindings) {
      super((BindingComponent)null, view, (ToolbarListBinding)bindings[4], (FrameLayout)bindings[1], (LinearLayout)bindings[2], (FrameLayout)bindings[0]);
      DrawerLayout drawerLayout = (DrawerLayout)bindings[5];
      if (this.appBarBinding != null) {
         setContainedBinding(this.appBarBinding);
      }

      this.contentFrame.setTag((Object)null);
      View includedView = (View)bindings[3];
      if (includedView != null) {
         HomeCardBinder.bind(includedView);
      }

      this.menuLayout.setTag((Object)null);
      this.rootFrame.setTag((Object)null);
      this.setRootTag(view);
      // Must follow super because it calls appBarBinding.invalidateAll, so slot 4 has to be
      // non-null here.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

      executeBindingsOn(this.appBarBinding);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // With this flag at 0, for example right after executeBindings, the result comes from
      // appBarBinding alone.
      return this.appBarBinding.hasPendingBindings() ? true : false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Only the lock covers the flag write; the child invalidation and the rebind request run
         // outside it.
         this.mDirtyFlags = 2L;
      }

      this.appBarBinding.invalidateAll();
      requestRebind();
   }
}
