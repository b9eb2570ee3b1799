/*
 * Tracks one dirty bit for a card layout whose constructor passes fieldCount, root and
 * bindingComponent straight to SimpleRootAltBinding. invalidateAll sets the bit and requests a
 * rebind, executeBindings clears it, and hasPendingBindings tests it. The static table maps twelve
 * view ids to slots 1–12.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class ArticleCardAltBinding extends SimpleRootAltBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Defaults to 0, and the constructor does not call invalidateAll. A fresh instance therefore
     * reports no pending bindings until invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        // view ids and their slots in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428883, 1);
        sViewsWithIds.put(2131428255, 2);
        sViewsWithIds.put(2131428258, 3);
        sViewsWithIds.put(2131428253, 4);
        sViewsWithIds.put(2131428351, 5);
        sViewsWithIds.put(2131428785, 6);
        sViewsWithIds.put(2131427603, 7);
        sViewsWithIds.put(2131428356, 8);
        sViewsWithIds.put(2131428073, 9);
        sViewsWithIds.put(2131427426, 10);
        sViewsWithIds.put(2131428355, 11);
        sViewsWithIds.put(2131428992, 12);
    }

    public ArticleCardAltBinding(int fieldCount, View root, Object bindingComponent) {
        super(fieldCount, root, bindingComponent);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Taken under the instance lock shared with invalidateAll and hasPendingBindings.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the single bit. executeBindings returns it to 0, and any nonzero value makes
            // hasPendingBindings true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
