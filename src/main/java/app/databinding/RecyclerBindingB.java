/*
 * Maps a RelativeLayout-rooted view tree into 6 slots but only uses slot 0, and gives the base
 * class just the root view. dirtyFlags is its sole state: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public final class RecyclerBindingB extends BaseSimpleBinding{

    /**
     * Values 1 to 5 follow the root in slot 0, giving the 6 slots passed to mapBindings.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * -1 sets every bit, so the binding starts dirty; 0 means no pending work.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(2131428883, 1);
        viewIdMap.put(2131428258, 2);
        viewIdMap.put(2131428253, 3);
        viewIdMap.put(2131428353, 4);
        viewIdMap.put(2131428992, 5);
    }

    public RecyclerBindingB(View view) {
        this(view, mapBindings(view, 6, null, viewIdMap));
    }

    private RecyclerBindingB(View view, Object[] bindings) {
        // The base receives 0, the root view and a null component; the slot array is read only for
        // the root, below.
        super(0, view, null);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Schedules the first rebind once the root tag is set.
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
