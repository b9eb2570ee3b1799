/*
 * Binds a single-item section layout whose view at slot 1 includes the premium icon layout, giving
 * a nested binding in slot 2 beside id-mapped views in slots 3 to 17. The parent keeps only the
 * slot-1 container. This class keeps the nested binding and, after handling its own dirty flag,
 * forwards invalidation, execution and pending checks to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;


public final class PremiumSectionBinding2 extends ItemSingleLayoutBinding {

    /**
     * Eighteen entries, matching the slot count later passed to mapBindings; adding slots requires
     * raising both numbers together.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(18);

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final PremiumIconLayoutBinding premiumIconBinding;

    static {
        includes.setIncludes(1, new String[]{"premium_icon_layout"}, new int[]{2}, new int[]{2131624340});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131428883, 3);
        viewIdMap.put(2131428258, 4);
        viewIdMap.put(2131428253, 5);
        viewIdMap.put(2131428884, 6);
        viewIdMap.put(2131428882, 7);
        viewIdMap.put(2131428528, 8);
        viewIdMap.put(2131428227, 9);
        viewIdMap.put(2131428226, 10);
        viewIdMap.put(2131428228, 11);
        viewIdMap.put(2131428867, 12);
        viewIdMap.put(2131428552, 13);
        viewIdMap.put(2131428856, 14);
        viewIdMap.put(2131427788, 15);
        viewIdMap.put(2131427603, 16);
        viewIdMap.put(2131428992, 17);
    }

    public PremiumSectionBinding2(View root) {
        this(root, mapBindings(root, 18, includes, viewIdMap));
    }

    private PremiumSectionBinding2(View root, Object[] bindings) {
        super(null, root, (RelativeLayout) bindings[1]);
        // -1 sets every bit; invalidateAll at the end of the constructor replaces it with 1.
        this.dirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag(null);
        this.premiumIconBinding = (PremiumIconLayoutBinding) bindings[2];
        if (premiumIconBinding != null) {
            setContainedBinding(premiumIconBinding);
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
        // Runs after the flag is cleared and the lock released, so the child executes outside this
        // object's monitor.
        executeBindingsOn(this.premiumIconBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.premiumIconBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The child is invalidated before this binding calls requestRebind for itself.
        this.premiumIconBinding.invalidateAll();
        requestRebind();
    }
}
