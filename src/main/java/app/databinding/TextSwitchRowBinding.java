/*
 * Binds a constraint-layout row with a title and a switch and tracks pending rebinds with one
 * flag. The public constructor maps three slots, 0 the root, 1 the text view and 2 the switch. The
 * private one passes the latter two to the base, clears the root's tag, sets the root tag and
 * invalidates.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingBase;

public final class TextSwitchRowBinding extends TextSwitchBinding {

    public static  final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427562, 1);
        sViewsWithIds.put(2131428874, 2);
    }
    public long mDirtyFlags = -1L;
    public TextSwitchRowBinding(View root) {
        this(root, BindingBase.mapBindings(root, 3, (IncludedLayouts) null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private TextSwitchRowBinding(View root, Object[] bindings) {
        super(null, root, (TextView) bindings[1], (SwitchCompat) bindings[2]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setRootTag(root);
        // Replaces the initial all-bits value with 0x1, so the binding reports pending until
        // executeBindings.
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
            // Written under the same lock hasPendingBindings reads with, so the two never
            // interleave.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; no view value is written here.
            this.mDirtyFlags = 0;
        }

    }

}
