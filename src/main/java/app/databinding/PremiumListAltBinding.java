/*
 * Binds a layout with an included premium icon section to ViewBindingWithViews. The constructor
 * maps fifteen slots once and passes slots 1 and 5 to the superclass. It clears the tag on slot 0,
 * stores slot 2 as premiumBinding and registers it as contained, then clears the rootLayout tag
 * and invalidates. The flag methods update dirtyFlags under the instance lock and then repeat the
 * step on premiumBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;


import binding.BindingBase;

public final class PremiumListAltBinding extends ViewBindingWithViews {

    /**
     * 15 slots. The include attached to slot 1 places its binding at slot 2.
     */
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndexMap;

    static {
        includedLayouts = new IncludedLayouts(15);
        includedLayouts.setIncludes(1, new String[]{"premium_icon_layout"},
                new int[]{2}, new int[]{2131624340});

        // Keys map to slots 3 through 14. Only slot 5 among them is used, as the second superclass
        // argument.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131428883, 3);
        viewIndexMap.put(2131428073, 4);
        viewIndexMap.put(2131428967, 5);
        viewIndexMap.put(2131428865, 6);
        viewIndexMap.put(2131428884, 7);
        viewIndexMap.put(2131428882, 8);
        viewIndexMap.put(2131428528, 9);
        viewIndexMap.put(2131428867, 10);
        viewIndexMap.put(2131428552, 11);
        viewIndexMap.put(2131428856, 12);
        viewIndexMap.put(2131427603, 13);
        viewIndexMap.put(2131428992, 14);
    }

    /**
     * Tracks only this binding; the included binding reports its own pending state.
     */
    public long dirtyFlags = -1L;
    public final PremiumIconLayoutBinding premiumBinding;

    public PremiumListAltBinding(View rootView) {
        // 15 is the highest mapped slot (14) plus one.
        this(rootView, BindingBase.mapBindings(rootView, 15, includedLayouts, viewIndexMap));
    }

    // Receives the views mapped once from rootView.
    private PremiumListAltBinding(View rootView, Object[] allBindings) {
        // A RelativeLayout from slot 1 and a plain View from slot 5. A wrong type at slot 1 throws
        // ClassCastException.
        super(null, rootView,
                (RelativeLayout) allBindings[1],
                (View) allBindings[5]);
        ((RelativeLayout) allBindings[0]).setTag(null);
        this.premiumBinding = (PremiumIconLayoutBinding) allBindings[2];
        if (this.premiumBinding != null) {
            setContainedBinding(this.premiumBinding);
        }
        // rootLayout is inherited from ViewBindingWithViews.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Reset first, then the child runs its own bindings.
        executeBindingsOn(this.premiumBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked only after this binding's flag reads 0.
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
        // The child is marked dirty before this binding requests a rebind.
        this.premiumBinding.invalidateAll();
        requestRebind();
    }
}
