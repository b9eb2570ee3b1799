/*
 * Binds a 28-slot layout whose slot-1 RelativeLayout hosts an included "item_home_shimmer" layout.
 * The public constructor has mapBindings fill the slots from includes and viewIndexes. The private
 * one hands slots 12, 0 and 2 to ItemBaseBinding, clears two tags and attaches switchBinding as a
 * child. invalidateAll, hasPendingBindings and executeBindings each handle this object's
 * dirtyFlags and then switchBinding, so the child is invalidated and rebound with the parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;


public final class HomeAltBinding2 extends ItemBaseBinding {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        // Sized for all 28 slots; setIncludes records that the view in slot 1 holds one include,
        // whose binding is placed in slot 2 and built from the given resource id.
        IncludedLayouts layouts = new IncludedLayouts(28);
        includes = layouts;
        layouts.setIncludes(1, new String[]{"item_home_shimmer"}, new int[]{2}, new int[]{2131624164});
        // view ids mapped to their slot in the bound views array
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Ids for slots 3 to 27; slots 0 to 2 are not listed because the constructor reads 0 and 1
        // as RelativeLayouts and 2 as the included binding.
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131427438, 3);
        viewIndexes.put(2131427457, 4);
        viewIndexes.put(2131428861, 5);
        viewIndexes.put(2131427667, 6);
        viewIndexes.put(2131428401, 7);
        viewIndexes.put(2131428688, 8);
        viewIndexes.put(2131427754, 9);
        viewIndexes.put(2131427747, 10);
        viewIndexes.put(2131427755, 11);
        viewIndexes.put(2131427833, 12);
        viewIndexes.put(2131428509, 13);
        viewIndexes.put(2131428514, 14);
        viewIndexes.put(2131428512, 15);
        viewIndexes.put(2131427752, 16);
        viewIndexes.put(2131427871, 17);
        viewIndexes.put(2131427753, 18);
        viewIndexes.put(2131428459, 19);
        viewIndexes.put(2131428513, 20);
        viewIndexes.put(2131428143, 21);
        viewIndexes.put(2131428145, 22);
        viewIndexes.put(2131428144, 23);
        viewIndexes.put(2131428146, 24);
        viewIndexes.put(2131427543, 25);
        viewIndexes.put(2131427542, 26);
        viewIndexes.put(2131427544, 27);
    }

    public HomeAltBinding2(View view) {
        this(view, binding.BindingBase.mapBindings(view, 28, includes, viewIndexes));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs after this object's flags are cleared, so the child's pending work is flushed in
        // the same pass.
        executeBindingsOn(this.switchBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; a clean parent still reports pending while the included
        // binding has work.
        if (this.switchBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks this binding dirty; the child is invalidated on its own
            // next.
            this.dirtyFlags = 2L;
        }
        this.switchBinding.invalidateAll();
        requestRebind();
    }

    private HomeAltBinding2(View view, Object[] boundViews) {
        // Slot positions must match the tables above: slot 12 comes from viewIndexes and slot 2
        // from includes, so renumbering either hands the base class the wrong objects or fails the
        // casts with ClassCastException.
        super(null, view, (View) boundViews[12], (RelativeLayout) boundViews[0], (BaseShimmerBinding) boundViews[2]);
        this.dirtyFlags = -1;
        this.row.setTag(null);
        ((RelativeLayout) boundViews[1]).setTag(null);
        binding.BindingBase includedBinding = this.switchBinding;
        // The child is linked only when mapping produced an included binding.
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        setRootTag(view);
        // Last step, after the child is attached, because invalidateAll also invalidates
        // switchBinding and calls requestRebind.
        invalidateAll();
    }
}
