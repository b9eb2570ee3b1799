/*
 * Binds a view tree whose RelativeLayout container holds one included layout, and tracks a dirty
 * flag both for itself and for the included IconLabelBinding. The constructor maps the tree into
 * 18 slots, takes the container from slot 1 and the included binding from slot 2, then invalidates
 * everything so a first pass is scheduled. Each of invalidateAll, hasPendingBindings and
 * executeBindings handles dirtyFlags under the instance lock before any call into
 * premiumIconBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;


public final class PremiumHomeBindingB extends BaseRelativeContainerBinding{
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(18);
    /**
     * Values 3 to 17 follow the root (0), the container (1) and the included binding (2), for the
     * 18 slots that mapBindings receives.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * All bits start set, so the binding reports pending work until the first executeBindings; 0
     * means clean.
     */
    public long dirtyFlags = -1L;
    public final IconLabelBinding premiumIconBinding;

    public PremiumHomeBindingB(View view) {
        this(view, mapBindings(view, 18, includedLayouts, viewIdMap));
    }

    private PremiumHomeBindingB(View view, Object[] bindings) {
        // Slot 1 is handed to the base as the container, and its tag is cleared below through
        // containerLayout.
        super(null, view, (RelativeLayout) bindings[1]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.premiumIconBinding = (IconLabelBinding) bindings[2];
        if (this.premiumIconBinding != null) {
            setContainedBinding(this.premiumIconBinding);
        }
        this.containerLayout.setTag(null);
        setRootTag(view);
        // Kept last because invalidateAll calls into premiumIconBinding, which is assigned just
        // above.
        invalidateAll();
    }

    static {
        // One include hosted by slot 1, with its binding placed in slot 2 as the constructor
        // expects.
        includedLayouts.setIncludes(1, new String[]{"premium_icon_layout"}, new int[]{2}, new int[]{2131624340});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131428883, 3);
        viewIdMap.put(2131428258, 4);
        viewIdMap.put(2131428253, 5);
        viewIdMap.put(2131427441, 6);
        viewIdMap.put(2131428884, 7);
        viewIdMap.put(2131428882, 8);
        viewIdMap.put(2131428528, 9);
        viewIdMap.put(2131428227, 10);
        viewIdMap.put(2131428226, 11);
        viewIdMap.put(2131428228, 12);
        viewIdMap.put(2131428867, 13);
        viewIdMap.put(2131428552, 14);
        viewIdMap.put(2131428856, 15);
        viewIdMap.put(2131427603, 16);
        viewIdMap.put(2131428992, 17);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flag is reset before the child executes, so an invalidation arriving after this
            // point marks the binding dirty again.
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.premiumIconBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The parent flag is clean here, so a dirty child alone decides the result.
        if (this.premiumIconBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        // The child is invalidated as well, so one rebind covers both.
        this.premiumIconBinding.invalidateAll();
        requestRebind();
    }

}
