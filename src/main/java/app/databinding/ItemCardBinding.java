/*
 * Tracks whether a card view needs rebinding with a single flag; the constructor only forwards its
 * three arguments to the base, invalidateAll sets 0x1 and calls requestRebind, and executeBindings
 * clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class ItemCardBinding extends ViewBindingBase {

    public static  final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The same five keys and slots as ItemCardAltBinding's table.
        sViewsWithIds.put(2131428883, 1);
        sViewsWithIds.put(2131428884, 2);
        sViewsWithIds.put(2131428253, 3);
        sViewsWithIds.put(2131427603, 4);
        sViewsWithIds.put(2131428992, 5);
    }
    /**
     * Defaults to 0 and the constructor never calls invalidateAll, so a new instance reports no
     * pending updates until it is marked.
     */
    public long mDirtyFlags;
    public ItemCardBinding(int localFieldCount, View root, Object bindingComponent) {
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
            // Reset to 0, so hasPendingBindings returns false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }

    }

}
