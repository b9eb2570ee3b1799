/*
 * Keeps a dirty flag for a row binding whose constructor only forwards its arguments to
 * BaseRowBinding. mDirtyFlags defaults to 0, so nothing is pending until invalidateAll writes 0x1
 * and requests a rebind; hasPendingBindings reads it under the lock and executeBindings zeroes it
 * without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class ThreeViewBinding extends BaseRowBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    
    public ThreeViewBinding(int layoutId, View rootView, Object bindingComponent) {
        super(layoutId, rootView, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428883, 1);
        sViewsWithIds.put(2131428253, 2);
        sViewsWithIds.put(2131427603, 3);
        sViewsWithIds.put(2131428992, 4);
    }
}
