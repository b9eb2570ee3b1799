/*
 * Keeps only a bind flag for a layout with no bound variables. executeBindings sets dirtyFlags to
 * 0, invalidateAll sets it to 1 and asks for a rebind, and hasPendingBindings reports whether it
 * is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class ShortsItemBinding extends BaseBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public ShortsItemBinding(int i, View view, Object obj) {
        // Passes its arguments to BaseBinding and calls neither mapBindings nor invalidateAll, so
        // dirtyFlags starts at 0 and viewsWithIds is not read here.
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
