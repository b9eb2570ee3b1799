/*
 * Binds a relative-layout root holding one frame and tracks pending rebinds with a single flag.
 * The public constructor maps two slots, 0 a RelativeLayout and 1 a FrameLayout, and both go to
 * the base. invalidateAll sets the flag, and executeBindings clears it and sets no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;


import binding.BindingBase;

public final class FrameBinding3 extends FrameRelativeBindingBase {

    public static  final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427414, 1);
    }
    public long mDirtyFlags = -1L;
    public FrameBinding3(View root) {
        this(root, BindingBase.mapBindings(root, 2, (IncludedLayouts) null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private FrameBinding3(View root, Object[] bindings) {
        super(null, root, (FrameLayout) bindings[1], (RelativeLayout) bindings[0]);

        // container comes from the superclass. Its tag is cleared before setRootTag.
        container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
            // Any nonzero value makes hasPendingBindings return true; writing it under the lock
            // keeps this write and that read from interleaving.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

    }

}
