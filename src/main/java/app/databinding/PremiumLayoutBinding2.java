package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import binding.BindingComponent;

public final class PremiumLayoutBinding2 extends BannerItemBinding {
   public static final IncludedLayouts sIncludes;
   public static final SparseIntArray sViewsWithIds;
   /**
    * Left at Java's default of 0, so nothing is pending until invalidateAll is called.
    */
   public long mDirtyFlags;

   static {
      IncludedLayouts includes = new IncludedLayouts(9);
      sIncludes = includes;
      includes.setIncludes(1, new String[]{"premium_icon_layout"}, new int[]{2}, new int[]{2131624340});
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(2131428972, 3);
      sViewsWithIds.put(2131428101, 4);
      sViewsWithIds.put(2131428102, 5);
      sViewsWithIds.put(2131428528, 6);
      sViewsWithIds.put(2131428867, 7);
      sViewsWithIds.put(2131427783, 8);
   }

   /**
    * Views arrive ready-made; this constructor neither sets premiumIcon's containing binding nor
    * calls invalidateAll.
    */
   public PremiumLayoutBinding2(BindingComponent bindingComponent, View root, ImageView firstImage, ImageView secondImage, RelativeLayout firstLayout, ImageView thirdImage, RelativeLayout secondLayout, IconLabelBinding premiumIcon, TextView textView, View extraView) {
      super(bindingComponent, root, firstImage, secondImage, firstLayout, thirdImage, secondLayout, premiumIcon, textView, extraView);
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

      // premiumIcon is used without a null check here and below, so it must never be null.
      executeBindingsOn(this.premiumIcon);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      return this.premiumIcon.hasPendingBindings() ? true : false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // The nested binding is asked to rebind before this one executes, so its state is current
         // first.
         this.mDirtyFlags = 2L;
      }

      this.premiumIcon.invalidateAll();
      requestRebind();
   }
}
