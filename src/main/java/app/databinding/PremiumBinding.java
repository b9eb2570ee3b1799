/*
 * Binds a 19-slot layout whose slot-1 RelativeLayout becomes rootLayout and hosts an included
 * "premium_icon_layout" binding in slot 2. The constructor stores that child in
 * premiumIconBinding, attaches it, clears the tags on slots 0 and 1, and invalidates.
 * invalidateAll, hasPendingBindings and executeBindings each handle dirtyFlags and then forward to
 * premiumIconBinding, so the icon layout is rebound with its parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;


public final class PremiumBinding extends RelativeRootBinding {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIndexes;
    /**
     * Set once from slot 2 in the constructor, before invalidateAll first uses it.
     */
    public final PremiumIconLayoutBinding premiumIconBinding;
    public long dirtyFlags;

    static {
        IncludedLayouts layouts = new IncludedLayouts(19);
        includes = layouts;
        // Slot 1 hosts one include; mapBindings uses this entry to place the child binding in slot
        // 2.
        layouts.setIncludes(1, new String[]{"premium_icon_layout"}, new int[]{2}, new int[]{2131624340});
        // view ids mapped to their slot in the bound views array
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Ids for slots 3 to 18; slots 0 to 2 come from position and from includes.
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131428883, 3);
        viewIndexes.put(2131428258, 4);
        viewIndexes.put(2131428253, 5);
        viewIndexes.put(2131427441, 6);
        viewIndexes.put(2131428865, 7);
        viewIndexes.put(2131428884, 8);
        viewIndexes.put(2131428882, 9);
        viewIndexes.put(2131428528, 10);
        viewIndexes.put(2131428227, 11);
        viewIndexes.put(2131428226, 12);
        viewIndexes.put(2131428228, 13);
        viewIndexes.put(2131428867, 14);
        viewIndexes.put(2131428552, 15);
        viewIndexes.put(2131428856, 16);
        viewIndexes.put(2131427603, 17);
        viewIndexes.put(2131428992, 18);
    }

    public PremiumBinding(View view) {
        this(view, binding.BindingBase.mapBindings(view, 19, includes, viewIndexes));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The included binding is flushed after this object's flags are cleared.
        executeBindingsOn(this.premiumIconBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending while the icon binding has work.
        if (this.premiumIconBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks this binding dirty.
            this.dirtyFlags = 1L;
        }
        this.premiumIconBinding.invalidateAll();
        requestRebind();
    }

    private PremiumBinding(View view, Object[] boundViews) {
        // Slot 1 becomes rootLayout in the base class; slot 0 is handled on the next line.
        super(null, view, (RelativeLayout) boundViews[1]);
        this.dirtyFlags = -1;
        ((RelativeLayout) boundViews[0]).setTag(null);
        // Assigned before the invalidateAll at the end, which calls
        // premiumIconBinding.invalidateAll.
        PremiumIconLayoutBinding premiumIconLayoutBinding = (PremiumIconLayoutBinding) boundViews[2];
        this.premiumIconBinding = premiumIconLayoutBinding;
        if (premiumIconLayoutBinding != null) {
            setContainedBinding(premiumIconLayoutBinding);
        }
        // rootLayout is the slot-1 view handed to the base constructor.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Runs last, so the child is already attached and premiumIconBinding is already set.
        invalidateAll();
    }
}
