/*
 * Binds a premium screen whose content container includes a separate icon layout, held as
 * premiumIconBinding. The public constructor maps 17 slots once and passes them to the private
 * constructor, which stores the container, links the icon binding and then invalidates everything.
 * The three binding methods each handle this binding's dirty flag first and then delegate to
 * premiumIconBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;


import binding.BindingBase;

public final class PremiumScreenBinding2 extends BasePremiumBinding {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    public final PremiumIconLayoutBinding premiumIconBinding;

    static {
        IncludedLayouts layouts = new IncludedLayouts(17);
        includes = layouts;
        // Slot 1 hosts the premium_icon_layout include, and that layout's binding is placed in
        // slot 2.
        layouts.setIncludes(1, new String[]{"premium_icon_layout"}, new int[]{2}, new int[]{2131624340});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131428883, 3);
        sparseIntArray.put(2131428258, 4);
        sparseIntArray.put(2131428253, 5);
        sparseIntArray.put(2131428884, 6);
        sparseIntArray.put(2131428882, 7);
        sparseIntArray.put(2131428528, 8);
        sparseIntArray.put(2131428227, 9);
        sparseIntArray.put(2131428226, 10);
        sparseIntArray.put(2131428228, 11);
        sparseIntArray.put(2131428867, 12);
        sparseIntArray.put(2131428552, 13);
        sparseIntArray.put(2131428856, 14);
        sparseIntArray.put(2131427603, 15);
        sparseIntArray.put(2131428992, 16);
    }

    public PremiumScreenBinding2(View view) {
        this(view, BindingBase.mapBindings(view, 17, includes, viewIdMap));
    }

    // Takes the views found by mapBindings so the lookup runs only once.
    private PremiumScreenBinding2(View view, Object[] bindings) {
        // The RelativeLayout in slot 1 becomes rootLayout. The real root view sits in slot 0 and
        // only has its tag cleared.
        super(null, view, (RelativeLayout) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.premiumIconBinding = (PremiumIconLayoutBinding) bindings[2];
        // Links the included icon layout back to this binding.
        if (this.premiumIconBinding != null) {
            setContainedBinding(this.premiumIconBinding);
        }
        rootLayout.setTag(null);
        setRootTag(view);
        this.dirtyFlags = -1;
        // This call must come after premiumIconBinding is assigned, because invalidateAll calls
        // straight into it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.premiumIconBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // With its own flag clear, this binding has pending work exactly when the icon binding
        // does.
        return (this.premiumIconBinding.hasPendingBindings());
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The flag is cleared before the icon binding runs, so a later invalidate is not lost.
        executeBindingsOn(this.premiumIconBinding);
    }
}
