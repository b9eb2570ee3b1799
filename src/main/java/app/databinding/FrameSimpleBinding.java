/*
 * Maps two slots, giving FrameBinding the RelativeLayout root and its one FrameLayout, and keeps a
 * single flag that records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bradano.R;
import binding.BindingBase;

/**
 * Binds a RelativeLayout root in slot 0 that holds one FrameLayout, R.id.adView, in slot 1.
 */
public final class FrameSimpleBinding extends FrameBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so the binding is pending from creation. The constructor's invalidateAll sets
     * it to 1, and executeBindings clears it to 0 while leaving views alone.
     */
    public long mDirtyFlags = -1L;

    public FrameSimpleBinding(View view) {
        this(view, BindingBase.mapBindings(view, 2, null, sViewsWithIds));
    }

    private FrameSimpleBinding(View view, Object[] mapBindings) {
        // The FrameLayout from slot 1 is passed ahead of the root from slot 0, matching
        // FrameBinding's parameter order.
        super(null, view, (FrameLayout)mapBindings[1], (RelativeLayout)mapBindings[0]);
        this.root.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.adView, 1);
    }
}
