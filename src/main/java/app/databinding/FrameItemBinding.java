/*
 * Binds a ConstraintLayout-rooted item holding one FrameLayout, using the same single id as
 * ConstraintFrameBinding. Slot 1 of the 2-slot array from mapBindings goes to FrameBaseBinding2. A
 * lock-guarded dirtyFlags follows the same set, report and clear cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameItemBinding extends FrameBaseBinding2 {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131428251, 1);
    }

    public long dirtyFlags = -1L;

    public FrameItemBinding(View view) {
        // 2 slots: root at 0, the FrameLayout at 1.
        this(view, mapBindings(view, 2, null, viewIdMap));
    }

    // bindings holds the views found by mapBindings; index 0 is the root view.
    private FrameItemBinding(View view, Object[] bindings) {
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
            // Read under the same lock that invalidateAll and executeBindings write under.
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
