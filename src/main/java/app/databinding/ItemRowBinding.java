/*
 * Tracks whether a row view needs rebinding using one flag; the constructor forwards to
 * BaseRowBinding, invalidateAll sets the flag to 0x1 and calls requestRebind, and executeBindings
 * sets it back to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class ItemRowBinding extends BaseRowBinding {

    public static  final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These are the card tables' keys without the second one, renumbered as slots 1 to 4.
        sViewsWithIds.put(2131428883, 1);
        sViewsWithIds.put(2131428253, 2);
        sViewsWithIds.put(2131427603, 3);
        sViewsWithIds.put(2131428992, 4);
    }
    /**
     * Starts at 0 and nothing here calls invalidateAll, so a new row reports no pending updates until
     * it is marked.
     */
    public long mDirtyFlags;
    public ItemRowBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the lock that hasPendingBindings reads with, so the two never
            // interleave.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

    }

}
