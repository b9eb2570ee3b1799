/*
 * Tracks whether a card view needs rebinding with a single flag; the constructor only forwards its
 * three arguments to the base, invalidateAll sets 0x1 and calls requestRebind, and executeBindings
 * clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class ItemCardAltBinding extends ViewBindingBase {

    public static  final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428883, 1);
        sViewsWithIds.put(2131428884, 2);
        sViewsWithIds.put(2131428253, 3);
        sViewsWithIds.put(2131427603, 4);
        sViewsWithIds.put(2131428992, 5);
    }
    /**
     * Starts at 0, so a new instance reports no pending updates until invalidateAll sets 0x1.
     */
    public long mDirtyFlags;
    public ItemCardAltBinding(int localFieldCount, View root, Object bindingComponent) {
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
