/*
 * Binds a ConstraintLayout-rooted view tree whose RelativeLayout hosts an included shimmer layout,
 * keeping its own dirty flag and forwarding invalidation, pending checks and execution to the
 * included BaseShimmerBinding. The constructor maps 25 slots, passes slot 1 to the base, keeps
 * slot 2 as shimmerBinding and registers it as contained, then invalidates everything. Each of the
 * three lifecycle methods handles dirtyFlags under the instance lock before any call into
 * shimmerBinding, so the child is called outside that lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SearchBindingB extends BaseRelativeBinding {
    /**
     * Uses the same count of 25 that the constructor passes to mapBindings; the static block fills
     * in the single include.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(25);
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1L;
    /**
     * Read from slot 2 and used directly by invalidateAll and hasPendingBindings, so it is set
     * before the constructor invalidates.
     */
    public final BaseShimmerBinding shimmerBinding;

    public SearchBindingB(View view) {
        // 25 slots: 0 is the root ConstraintLayout, 1 is relativeLayout, 2 is the included shimmer
        // binding, and 3 to 24 come from viewIdMap.
        this(view, mapBindings(view, 25, includedLayouts, viewIdMap));
    }

    private SearchBindingB(View view, Object[] bindings) {
        // Slot 1 becomes the base's RelativeLayout.
        super(null, view, (RelativeLayout) bindings[1]);
        this.relativeLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registered as a contained binding only if mapBindings filled this slot.
        this.shimmerBinding = (BaseShimmerBinding) bindings[2];
        if (this.shimmerBinding != null) {
            setContainedBinding(this.shimmerBinding);
        }
        setRootTag(view);
        // Placed after shimmerBinding is assigned, because invalidateAll forwards to it.
        invalidateAll();
    }

    static {
        // A single include under slot 1, with its binding placed in slot 2 for the constructor's
        // cast.
        includedLayouts.setIncludes(1, new String[]{"item_home_shimmer"}, new int[]{2}, new int[]{2131624164});
        // Map values start at 3 because slots 0 to 2 are already taken by the root, relativeLayout
        // and the included binding.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131427438, 3);
        viewIdMap.put(2131427457, 4);
        viewIdMap.put(2131428861, 5);
        viewIdMap.put(2131427667, 6);
        viewIdMap.put(2131428401, 7);
        viewIdMap.put(2131428688, 8);
        viewIdMap.put(2131428509, 9);
        viewIdMap.put(2131428514, 10);
        viewIdMap.put(2131428512, 11);
        viewIdMap.put(2131428649, 12);
        viewIdMap.put(2131427476, 13);
        viewIdMap.put(2131428505, 14);
        viewIdMap.put(2131428503, 15);
        viewIdMap.put(2131428504, 16);
        viewIdMap.put(2131427617, 17);
        viewIdMap.put(2131427615, 18);
        viewIdMap.put(2131427616, 19);
        viewIdMap.put(2131427827, 20);
        viewIdMap.put(2131427828, 21);
        viewIdMap.put(2131428495, 22);
        viewIdMap.put(2131428496, 23);
        viewIdMap.put(2131427792, 24);
    }
    
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
        // A reset here also reaches the included binding through executeBindingsOn.
        executeBindingsOn(this.shimmerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // When the parent is dirty, it returns at once without checking the child.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The parent flag is 0 here, so pending work in the shimmer binding alone decides the
        // result.
        if (this.shimmerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Any non-zero value is dirty, so 1 serves as well as the initial -1.
            this.dirtyFlags = 1L;
        }
        // Marks the child dirty too, so the next pass covers it.
        this.shimmerBinding.invalidateAll();
        // Requested only after both flags are set, so the scheduled pass sees the whole tree as
        // dirty.
        requestRebind();
    }

}
