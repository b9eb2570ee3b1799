/*
 * Binds a banner item whose one child binding is premiumIcon. The constructor forwards all ten
 * arguments unchanged to BannerItemBinding and neither maps views nor calls invalidateAll, so
 * dirtyFlags starts at 0. invalidateAll sets the flag to 2 and marks the child, executeBindings
 * resets it and runs the child, and hasPendingBindings is true while either one has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import binding.BindingComponent;

public final class PremiumIconBinding extends BannerItemBinding {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        // Nine slots: one layout is included under slot 1 into slot 2, and IDs fill slots 3 to 8.
        IncludedLayouts layouts = new IncludedLayouts(9);
        includedLayouts = layouts;
        layouts.setIncludes(1, new String[]{"premium_icon_layout"}, new int[]{2}, new int[]{2131624340});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428972, 3);
        sparseIntArray.put(2131428101, 4);
        sparseIntArray.put(2131428102, 5);
        sparseIntArray.put(2131428528, 6);
        sparseIntArray.put(2131428867, 7);
        sparseIntArray.put(2131427783, 8);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // premiumIcon is used here, in hasPendingBindings and in invalidateAll without a
        // null check, so callers must pass a non-null one.
        executeBindingsOn(this.premiumIcon);
    }

    public PremiumIconBinding(BindingComponent bindingComponent, View view, ImageView firstImage, ImageView secondImage, RelativeLayout firstLayout, ImageView thirdImage, RelativeLayout secondLayout, IconLabelBinding premiumIcon, TextView textView, View extraView) {
        // Unlike the bindings that map views themselves, this constructor does not call
        // invalidateAll. An instance therefore reports no pending bind of its own until
        // invalidateAll is called.
        super(bindingComponent, view, firstImage, secondImage, firstLayout, thirdImage, secondLayout, premiumIcon, textView, extraView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // This is reached only when this binding's flag is 0, so the child decides the result.
        if (this.premiumIcon.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.premiumIcon.invalidateAll();
        requestRebind();
    }
}
