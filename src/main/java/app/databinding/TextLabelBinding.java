/*
 * Binds a two-slot layout in which only the root RelativeLayout is read, keeping a dirty flag that
 * the constructor's invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import binding.BindingBase;

public final class TextLabelBinding extends TextBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Any nonzero value counts as pending, so -1 makes the binding pending from creation.
     */
    public long mDirtyFlags = -1L;

    public TextLabelBinding(View view) {
        this(view, BindingBase.mapBindings(view, 2, null, sViewsWithIds));
    }

    private TextLabelBinding(View view, Object[] mapBindings) {
        // Null is passed as the object, and no view from the mapped array reaches the base class.
        super(0, view, null);
        ((RelativeLayout)mapBindings[0]).setTag((Object)null);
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
        (sViewsWithIds = new SparseIntArray()).put(2131428482, 1);
    }
}
