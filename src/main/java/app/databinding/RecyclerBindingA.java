/*
 * Maps a FrameLayout-rooted view tree with a RecyclerView and five TextViews into 8 slots and
 * passes seven views to the base class. dirtyFlags is its only state: invalidateAll sets it and
 * requests a rebind, executeBindings clears it without binding values, and hasPendingBindings
 * reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBindingA extends BaseListBinding{
    /**
     * Values 1 to 7 follow the root in slot 0, matching the 8 slots handed to mapBindings.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Every bit starts set, so hasPendingBindings reports true until the first reset.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(2131428102, 1);
        viewIdMap.put(2131428731, 2);
        viewIdMap.put(2131427605, 3);
        viewIdMap.put(2131428343, 4);
        viewIdMap.put(2131428615, 5);
        viewIdMap.put(2131427457, 6);
        viewIdMap.put(2131428408, 7);
    }

    public RecyclerBindingA(View view) {
        this(view, mapBindings(view, 8, null, viewIdMap));
    }

    private RecyclerBindingA(View view, Object[] bindings) {
        // Arguments follow the base constructor's order, so the root from slot 0 comes third and
        // the RecyclerView from slot 5 sixth.
        super(null, view, (TextView) bindings[6], (TextView) bindings[3], (FrameLayout) bindings[0], (TextView) bindings[4], (TextView) bindings[7], (RecyclerView) bindings[5], (TextView) bindings[2]);
        this.container.setTag(null);
        setRootTag(view);
        // Runs last, so the first rebind is requested only after the base holds every view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (this.dirtyFlags == 0L) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

}
