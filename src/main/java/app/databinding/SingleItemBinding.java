/*
 * Binds a single RelativeLayout root with no expressions and tracks one pending flag. The
 * constructor passes 0 to SimpleRootBinding, maps two slots, clears the root's tag and
 * invalidates. The flag methods share dirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import binding.BindingBase;

public final class SingleItemBinding extends SimpleRootBinding {

    public static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        // Maps one view id key to slot 1, which is never read.
        viewIndexMap.put(2131427791, 1);
    }

    public long dirtyFlags = -1L;

    public SingleItemBinding(View rootView) {
        // The superclass is built before any lookup, with 0 as numBindings.
        super(0, rootView, null);
        // 2 slots: the root at 0 and the mapped view at 1.
        Object[] allBindings = BindingBase.mapBindings(rootView, 2,
                null, viewIndexMap);
        ((RelativeLayout) allBindings[0]).setTag(null);
        setRootTag(rootView);
        // Comes after setRootTag because it runs executeBindings at once.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is reset.
            this.dirtyFlags = 0L;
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
