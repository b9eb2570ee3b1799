/*
 * Binds a ConstraintLayout root (slot 0) holding a TextView (slot 1) and a SwitchCompat (slot 2),
 * which go to TextSwitchBinding; only the root's tag is cleared here. The rebind cycle covers
 * mDirtyFlags alone: invalidateAll sets 0x1 and requests a rebind, hasPendingBindings tests it for
 * nonzero, and executeBindings clears it without binding anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SwitchItemAltBinding extends TextSwitchBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    
    public SwitchItemAltBinding(View rootView) {
        this(rootView, binding.BindingBase.mapBindings(rootView, 3, null, sViewsWithIds));
    }
    private SwitchItemAltBinding(View rootView, Object[] bindings) {
        super(null, rootView
            , (TextView) bindings[1]
            , (SwitchCompat) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(rootView);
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
        // The two keys give slots 1 and 2, the TextView and the SwitchCompat cast in the
        // constructor.
        sViewsWithIds.put(2131427562, 1);
        sViewsWithIds.put(2131428874, 2);
    }
}
