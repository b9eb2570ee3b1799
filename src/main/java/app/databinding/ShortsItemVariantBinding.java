/*
 * Holds a single pending-bind flag for a layout that binds no variables, and shares its ID table
 * with ShortsItemBinding. invalidateAll sets dirtyFlags to 1 and calls requestRebind,
 * executeBindings clears the flag, and hasPendingBindings returns whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class ShortsItemVariantBinding extends BaseBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public ShortsItemVariantBinding(int i, View view, Object obj) {
        // Only forwards to BaseBinding, with no view mapping and no invalidateAll call, so
        // dirtyFlags stays at 0 until invalidateAll is called.
        super(i, view, obj);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428883, 1);
        sparseIntArray.put(2131428258, 2);
        sparseIntArray.put(2131428253, 3);
        sparseIntArray.put(2131427441, 4);
        sparseIntArray.put(2131427603, 5);
        sparseIntArray.put(2131428992, 6);
    }
}
