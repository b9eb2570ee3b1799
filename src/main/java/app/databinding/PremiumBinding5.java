/*
 * Binds a premium layout built on ItemSingleBannerBinding, with premium_icon_layout included at
 * slot 2. The constructor maps 14 slots, passes slot 1 to the superclass as its container layout,
 * stores the included binding and registers it as a child. invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding's flag first and then forward to premiumIconLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;


import binding.BindingBase;

public final class PremiumBinding5 extends ItemSingleBannerBinding {
    public long mDirtyFlags = -1;

    /**
     * The include table is sized to the 14 slots, and only slot 1 carries an include.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(14);

    static {
        sIncludes.setIncludes(1, new String[]{"premium_icon_layout"}, new int[]{2}, new int[]{2131624340});
    }

    // View id -> slot in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131428883, 3);
        sViewsWithIds.put(2131428258, 4);
        sViewsWithIds.put(2131428253, 5);
        sViewsWithIds.put(2131427441, 6);
        sViewsWithIds.put(2131428151, 7);
        sViewsWithIds.put(2131428254, 8);
        sViewsWithIds.put(2131428213, 9);
        sViewsWithIds.put(2131428958, 10);
        sViewsWithIds.put(2131428867, 11);
        sViewsWithIds.put(2131427603, 12);
        sViewsWithIds.put(2131428992, 13);
    }


    /**
     * Holds slot 2 as cast in the constructor. The three binding methods call it without a null
     * check, so they need the include to be present.
     */
    public final PremiumIconLayoutBinding premiumIconLayout;

    public PremiumBinding5(View root) {
        this(root, BindingBase.mapBindings(root, 14, sIncludes, sViewsWithIds));
    }

    private PremiumBinding5(View root, Object[] bindings) {
        super(null, root, (RelativeLayout) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.premiumIconLayout = (PremiumIconLayoutBinding) bindings[2];
        if(this.premiumIconLayout != null) {
            setContainedBinding(this.premiumIconLayout);
        }
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Set to 0x1 before the cascade, so hasPendingBindings reports true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;

        }
        premiumIconLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (premiumIconLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(premiumIconLayout);
    }
}
