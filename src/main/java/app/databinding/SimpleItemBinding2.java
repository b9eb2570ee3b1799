/*
 * Item binding whose constructor forwards its arguments to SimpleDataBindingBase and whose own
 * state is one dirty flag: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class SimpleItemBinding2 extends SimpleDataBindingBase {
    /**
     * Places four keys in slots 1 to 4.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0 and the constructor does not set it, so nothing is pending until invalidateAll.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428883, 1);
        sViewsWithIds.put(2131428100, 2);
        sViewsWithIds.put(2131427603, 3);
        sViewsWithIds.put(2131428992, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public SimpleItemBinding2(int i, View view, Object obj) {
        super(i, view, obj);
    }
}
