/*
 * Binds a two-slot layout: a ConstraintLayout root (slot 0) whose tag is cleared, and a
 * FrameLayout (slot 1) passed to FrameBaseBinding. Pending state is a single flag word, set to 0x1
 * by invalidateAll, tested for nonzero by hasPendingBindings and cleared by executeBindings, which
 * binds nothing else.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FrameLayoutBinding extends FrameBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, then the constructor's invalidateAll replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;
    
    public FrameLayoutBinding(View rootView) {
        this(rootView, binding.BindingBase.mapBindings(rootView, 2, null, sViewsWithIds));
    }
    private FrameLayoutBinding(View rootView, Object[] bindings) {
        super(null, rootView
            , (FrameLayout) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(rootView);
        // Runs last so the binding starts with pending work and a rebind request.
        invalidateAll();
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
        sViewsWithIds.put(2131428251, 1);
    }
}
