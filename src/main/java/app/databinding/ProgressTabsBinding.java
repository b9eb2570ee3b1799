/*
 * Binds a five-slot layout rooted in a RelativeLayout, with no bound variables. viewIndexes drives
 * mapBindings, and slot 2 is handed to ItemFooterBaseBinding as a FrameLayout. The constructor
 * clears the slot-0 tag, registers the root and invalidates, so pending is true until
 * executeBindings resets dirtyFlags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class ProgressTabsBinding extends ItemFooterBaseBinding {
    /**
     * Slot 2 is cast to FrameLayout in the constructor, so that mapping must match the layout.
     */
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        // view ids mapped to their slot in the bound views array
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131428811, 1);
        viewIndexes.put(2131428812, 2);
        viewIndexes.put(2131428584, 3);
        viewIndexes.put(2131427484, 4);
    }

    public ProgressTabsBinding(View view) {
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    private ProgressTabsBinding(View view, Object[] boundViews) {
        super(null, view, (FrameLayout) boundViews[2]);
        // Replaced by 1 when invalidateAll runs at the end of this constructor.
        this.dirtyFlags = -1L;
        ((RelativeLayout) boundViews[0]).setTag(null);
        setRootTag(view);
        // Invalidation comes after the root is registered so that requestRebind has a registered
        // binding to work with.
        invalidateAll();
    }
}
