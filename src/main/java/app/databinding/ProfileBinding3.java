/*
 * Binds a banner item layout that includes the premium icon layout as a nested binding in slot 2,
 * with the id table naming slots 3 to 13. The parent receives the container from slot 1, and this
 * class holds the nested binding and keeps the two in step. invalidateAll marks both and calls
 * requestRebind, executeBindings clears this flag and then runs the child, and hasPendingBindings
 * checks this flag before the child's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;


public final class ProfileBinding3 extends ItemSingleBannerBinding {

    /**
     * Sized 14, the same count later passed to mapBindings, which is one more than the highest
     * slot, 13.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(14);

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final PremiumIconLayoutBinding includedBinding;

    static {
        // The layout inside slot 1 is included as a nested binding in slot 2, the same arrangement
        // as in the premium item bindings.
        includes.setIncludes(1, new String[]{"premium_icon_layout"}, new int[]{2}, new int[]{2131624340});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131428883, 3);
        viewIdMap.put(2131428258, 4);
        viewIdMap.put(2131428253, 5);
        viewIdMap.put(2131427441, 6);
        viewIdMap.put(2131428151, 7);
        viewIdMap.put(2131428254, 8);
        viewIdMap.put(2131428213, 9);
        viewIdMap.put(2131428958, 10);
        viewIdMap.put(2131428867, 11);
        viewIdMap.put(2131427603, 12);
        viewIdMap.put(2131428992, 13);
    }

    public ProfileBinding3(View root) {
        this(root, mapBindings(root, 14, includes, viewIdMap));
    }

    private ProfileBinding3(View root, Object[] bindings) {
        super(null, root, (RelativeLayout) bindings[1]);
        this.dirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag(null);
        this.includedBinding = (PremiumIconLayoutBinding) bindings[2];
        // The include is linked back only when present. executeBindings, hasPendingBindings and
        // invalidateAll call it without a null check and throw if it is missing.
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked only once this binding's own flag is zero.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }
}
