/*
 * Binds a layout of a RelativeLayout root with a single RecyclerView found by id. Two slots are
 * mapped, the root's tag is cleared, and SimpleRootBinding receives only the root view. One dirty
 * bit is managed by invalidateAll (set plus rebind request), executeBindings (clear) and
 * hasPendingBindings (test).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;

public final class SingleRecyclerBinding extends SimpleRootBinding {
    public static final SparseIntArray sViewsWithIds;

    /**
     * Set to 1 by invalidateAll during construction, replacing -1.
     */
    public long mDirtyFlags = -1L;
    static {
        // view ids and their slots in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427791, 1);
    }

    public SingleRecyclerBinding(View root) {
        // 2 slots: root 0 and the id-mapped RecyclerView at 1.
        this(root, BindingBase.mapBindings(root, 2, null, sViewsWithIds));
    }

    private SingleRecyclerBinding(View root, Object[] views) {
        // No child views or binding component are handed to the base.
        super(0, root, null);
        // bound but not kept by this binding
        RecyclerView recyclerView = (RecyclerView) views[1];

        ((RelativeLayout) views[0]).setTag(null);

        setRootTag(root);
        // Last constructor step: flag raised, rebind requested.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
            mDirtyFlags = 0x1L;
        }
        // Follows the flag write, outside the lock, so pending state is visible first.
        requestRebind();
    }
}
