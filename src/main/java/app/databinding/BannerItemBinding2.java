/*
 * Binds an item layout with a RelativeLayout root and one child found by ID, and holds no data
 * variables. A single dirty flag, guarded by the instance lock, is set by invalidateAll, cleared
 * by executeBindings and read by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import binding.BindingBase;

public final class BannerItemBinding2 extends BaseItemBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131428353, 1);
    }

    public BannerItemBinding2(View view) {
        super(0, view, null);
        // Two slots: 0 for the root and 1 for the one view listed in viewIdMap.
        Object[] bindings = BindingBase.mapBindings(view, 2, null, viewIdMap);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // invalidateAll replaces this with 1 at once, so a new binding reports pending work and
        // asks for its first rebind.
        this.dirtyFlags = -1;
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
