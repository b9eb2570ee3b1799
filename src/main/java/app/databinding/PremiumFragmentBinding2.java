/*
 * Binds a layout with an included premium icon section and passes its container to
 * BaseRelativeContainerBinding. The constructor maps eighteen slots once, gives slot 1 to the
 * superclass, clears the tag on slot 0, and takes slot 2 as premiumBinding, registering it as
 * contained. It then clears the containerLayout tag and invalidates. executeBindings,
 * hasPendingBindings and invalidateAll each handle this binding's dirtyFlags under the lock, then
 * pass the same step to premiumBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;


import binding.BindingBase;

public final class PremiumFragmentBinding2 extends BaseRelativeContainerBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndexMap;

    static {
        // 18 slots. setIncludes places the premium icon layout's binding, hosted in slot 1, at
        // slot 2.
        includedLayouts = new IncludedLayouts(18);
        includedLayouts.setIncludes(1, new String[]{"premium_icon_layout"},
                new int[]{2}, new int[]{2131624340});

        // View id keys fill slots 3 through 17. None of these slots is stored in a field.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131428883, 3);
        viewIndexMap.put(2131428258, 4);
        viewIndexMap.put(2131428253, 5);
        viewIndexMap.put(2131427441, 6);
        viewIndexMap.put(2131428884, 7);
        viewIndexMap.put(2131428882, 8);
        viewIndexMap.put(2131428528, 9);
        viewIndexMap.put(2131428227, 10);
        viewIndexMap.put(2131428226, 11);
        viewIndexMap.put(2131428228, 12);
        viewIndexMap.put(2131428867, 13);
        viewIndexMap.put(2131428552, 14);
        viewIndexMap.put(2131428856, 15);
        viewIndexMap.put(2131427603, 16);
        viewIndexMap.put(2131428992, 17);
    }

    /**
     * Nonzero means this binding needs a rebind; premiumBinding keeps its own flag.
     */
    public long dirtyFlags = -1L;
    public final PremiumIconLayoutBinding premiumBinding;

    public PremiumFragmentBinding2(View rootView) {
        // 18 equals the highest mapped slot (17) plus one.
        this(rootView, BindingBase.mapBindings(rootView, 18, includedLayouts, viewIndexMap));
    }

    // Receives the views mapped once from rootView.
    private PremiumFragmentBinding2(View rootView, Object[] allBindings) {
        // Only slot 1 goes to the superclass, and it must be a RelativeLayout or the cast throws.
        super(null, rootView,
                (RelativeLayout) allBindings[1]);
        ((RelativeLayout) allBindings[0]).setTag(null);
        this.premiumBinding = (PremiumIconLayoutBinding) allBindings[2];
        if (this.premiumBinding != null) {
            setContainedBinding(this.premiumBinding);
        }
        // Slot 1 became containerLayout in the super call. Slot 0, the root, had its tag cleared
        // above.
        this.containerLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The child executes after this binding's flag is reset to 0.
        executeBindingsOn(this.premiumBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Consulted only when this binding's own flag is 0, and outside the lock.
        if (this.premiumBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Marks the child dirty before this binding calls requestRebind.
        this.premiumBinding.invalidateAll();
        requestRebind();
    }
}
