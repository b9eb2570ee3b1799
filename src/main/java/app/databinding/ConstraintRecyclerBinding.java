/*
 * Binds a RelativeLayout-rooted layout with no bound variables. The public constructor fills five
 * view slots through BindingBase.mapBindings and the id table below. The private constructor
 * clears the slot-0 view's tag, registers the root view and invalidates, so a new instance reports
 * pending bindings. executeBindings only resets dirtyFlags to 0, which ends the pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public final class ConstraintRecyclerBinding extends FragmentPlayerAltBaseBinding {
    /**
     * Ids for slots 1 to 4; slot 0 is not listed and is cast to RelativeLayout in the constructor.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * Read and written only under this object's lock; nonzero means pending.
     */
    public long dirtyFlags;

    static {
        // view ids mapped to their slot in the bound views array
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131428883, 1);
        viewIndexes.put(2131428073, 2);
        viewIndexes.put(2131428615, 3);
        viewIndexes.put(2131428992, 4);
    }

    public ConstraintRecyclerBinding(View view) {
        this(view, binding.BindingBase.mapBindings(view, 5, null, viewIndexes));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called outside the synchronized block so the lock is not held while the rebind is
        // requested.
        requestRebind();
    }

    private ConstraintRecyclerBinding(View view, Object[] boundViews) {
        super(0, view, null);
        // Overwritten with 1 by the invalidateAll call at the end of this constructor.
        this.dirtyFlags = -1;
        ((RelativeLayout) boundViews[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
