/*
 * Binds a premium list screen that embeds a premium icon layout as an included binding. The public
 * constructor maps the view tree into sixteen slots using the include table and the ID table. The
 * private constructor passes the content layout to the base, stores the included binding and
 * triggers a first rebind. Execute, pending check and invalidate each forward to the included
 * binding so the two rebind together, while this binding's own flag is guarded by the object lock.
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

public final class PremiumListBinding2 extends RootContainerBinding {
   public static final IncludedLayouts sIncludes;
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;
   /**
    * Binding of the included icon layout, read from slot 2 of the mapped array.
    */
   public final PremiumIconLayoutBinding premiumLayoutBinding;

   static {
      // Sixteen slots: the include entry on slot 1 puts the icon layout's binding in slot 2, and
      // the ID table fills slots 3 through 15.
      IncludedLayouts includes = new IncludedLayouts(16);
      sIncludes = includes;
      includes.setIncludes(1, new String[]{"premium_icon_layout"}, new int[]{2}, new int[]{2131624340});
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(2131428883, 3);
      sViewsWithIds.put(2131428884, 4);
      sViewsWithIds.put(2131428882, 5);
      sViewsWithIds.put(2131428528, 6);
      sViewsWithIds.put(2131428227, 7);
      sViewsWithIds.put(2131428226, 8);
      sViewsWithIds.put(2131428228, 9);
      sViewsWithIds.put(2131428867, 10);
      sViewsWithIds.put(2131428552, 11);
      sViewsWithIds.put(2131428856, 12);
      sViewsWithIds.put(2131427788, 13);
      sViewsWithIds.put(2131427603, 14);
      sViewsWithIds.put(2131428992, 15);
   }

   public PremiumListBinding2(View view) {
      // The include table is passed here as well, so that mapBindings can create the nested
      // binding for slot 2.
      this(view, mapBindings(view, 16, sIncludes, sViewsWithIds));
   }

   private PremiumListBinding2(View view, Object[] bindings) {
      // Slot 1's relative layout goes to the base; rootContainer, whose tag is cleared below,
      // comes from the base.
      super(null, view, (RelativeLayout)bindings[1]);
      // The casts check the types of the mapped views.
      RecyclerView benefitList = (RecyclerView)bindings[14];
      RecyclerView planList = (RecyclerView)bindings[13];
      ImageView headerIcon = (ImageView)bindings[8];
      LinearLayout headerLayout = (LinearLayout)bindings[7];
      TextView headerText = (TextView)bindings[9];
      ImageView logoImage = (ImageView)bindings[6];
      TextView descriptionText = (TextView)bindings[11];
      RelativeLayout contentLayout = (RelativeLayout)bindings[1];
      TextView subtitleText = (TextView)bindings[12];
      TextView titleText = (TextView)bindings[10];
      ImageView backImage = (ImageView)bindings[5];
      ConstraintLayout toolbarLayout = (ConstraintLayout)bindings[3];
      ConstraintLayout toolbarContent = (ConstraintLayout)bindings[4];
      RecyclerView itemList = (RecyclerView)bindings[15];
      this.mDirtyFlags = -1L;
      ((RelativeLayout)bindings[0]).setTag(null);
      PremiumIconLayoutBinding iconBinding = (PremiumIconLayoutBinding)bindings[2];
      this.premiumLayoutBinding = iconBinding;
      // Registering the included binding links it to this one as its containing binding; an empty
      // slot skips registration.
      if (iconBinding != null) {
         setContainedBinding(iconBinding);
      }

      // The outer layout and the root container both have their tags cleared before the root view
      // is tagged and the first rebind is requested.
      this.rootContainer.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

      // Runs the included binding's pending work after clearing this flag, so a single execute
      // refreshes both layouts.
      executeBindingsOn(this.premiumLayoutBinding);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // The included binding is checked only when this flag is clear, outside the lock.
      if (this.premiumLayoutBinding.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      // Invalidating the child as well means the next rebind redoes both layouts.
      this.premiumLayoutBinding.invalidateAll();
      requestRebind();
   }
}
