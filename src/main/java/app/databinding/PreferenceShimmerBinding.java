/*
 * Binds an 8-slot ConstraintLayout layout in which the slot-0 view holds an included
 * "item_preference_shimmer" layout bound into slot 1. mapBindings fills the slots. The private
 * constructor gives seven slots to ItemShimmerBaseBinding, clears the container tag, links
 * titleBinding and invalidates. invalidateAll, hasPendingBindings and executeBindings each act on
 * dirtyFlags and then on titleBinding, which keeps the child in step with the parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class PreferenceShimmerBinding extends ItemShimmerBaseBinding {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        IncludedLayouts layouts = new IncludedLayouts(8);
        includes = layouts;
        // Slot 0 hosts the single include and slot 1 receives its binding.
        layouts.setIncludes(0, new String[]{"item_preference_shimmer"}, new int[]{1}, new int[]{2131624172});
        // view ids mapped to their slot in the bound views array
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Covers slots 2 to 7 only.
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131427667, 2);
        viewIndexes.put(2131427457, 3);
        viewIndexes.put(2131428240, 4);
        viewIndexes.put(2131427609, 5);
        viewIndexes.put(2131427790, 6);
        viewIndexes.put(2131428617, 7);
    }

    public PreferenceShimmerBinding(View view) {
        this(view, binding.BindingBase.mapBindings(view, 8, includes, viewIndexes));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The child is flushed in the same pass, after this object's own flags.
        executeBindingsOn(this.titleBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending while the child has work.
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Nonzero means dirty; the child is invalidated next.
            this.dirtyFlags = 2L;
        }
        this.titleBinding.invalidateAll();
        requestRebind();
    }

    private PreferenceShimmerBinding(View view, Object[] boundViews) {
        // The slot order here must agree with viewIndexes and includes, or the casts fail at run
        // time.
        super(null, view, (ImageView) boundViews[3], (TextView) boundViews[5], (ConstraintLayout) boundViews[0], (ConstraintLayout) boundViews[2], (TextView) boundViews[6], (RecyclerView) boundViews[7], (ShimmerContentBinding) boundViews[1]);
        this.dirtyFlags = -1;
        this.container.setTag(null);
        binding.BindingBase titleBinding = this.titleBinding;
        if (titleBinding != null) {
            setContainedBinding(titleBinding);
        }
        setRootTag(view);
        // Runs last so that titleBinding is already attached when it is invalidated.
        invalidateAll();
    }
}
