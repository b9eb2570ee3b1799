package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class SimpleItemBinding extends SimpleDataBindingBase {
    public static final SparseIntArray viewIdMap;
    /**
     * Starts at 0, unlike the other bindings here, and the constructor never invalidates. Nothing
     * is pending until invalidateAll runs.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Same ids as SimpleItemBindingImpl's map.
        sparseIntArray.put(R.id.rl_go_userfollow, 1);
        viewIdMap.put(R.id.iv_icon, 2);
        viewIdMap.put(R.id.rl_common_icon, 3);
        viewIdMap.put(R.id.tv_nodata, 4);
    }

    public SimpleItemBinding(int i, View view, Object obj) {
        super(i, view, obj);
    }

    @Override
    public final void clearDirtyFlags() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
}
