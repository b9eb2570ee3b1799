/*
 * Binds a layout whose root is a ConstraintLayout holding one FrameLayout. mapBindings fills a
 * 2-slot array, slot 1 (the single viewIdMap entry) goes to FrameBaseBinding2, and the slot-0 root
 * has its tag cleared. dirtyFlags, read and written under the object's lock, is set to 1 by
 * invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintFrameBinding extends FrameBaseBinding2 {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131428251, 1);
    }

    public long dirtyFlags = -1L;

    public ConstraintFrameBinding(View view) {
        // 2 slots: the root plus the one mapped id.
        this(view, mapBindings(view, 2, null, viewIdMap));
    }

    // bindings holds the views found by mapBindings; index 0 is the root view.
    private ConstraintFrameBinding(View view, Object[] bindings) {
        super(null, view, (FrameLayout) bindings[1]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
