/*
 * Maps a FrameLayout-rooted view tree into 5 slots, hands a View, a TextView and a
 * ShimmerFrameLayout to the base, and stores the root as frameLayout. Nothing is bound:
 * invalidateAll sets dirtyFlags, executeBindings clears it and hasPendingBindings checks it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerBindingB extends BaseShimmerBinding {
    /**
     * Slot 0 is the root and values 1 to 4 fill the rest of the 5 slots given to mapBindings.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Every bit starts set, so hasPendingBindings reports true until the first reset.
     */
    public long dirtyFlags = -1L;
    /**
     * Holds the slot 0 root, whose tag the constructor clears.
     */
    public final FrameLayout frameLayout;

    static {
        viewIdMap.put(2131428417, 1);
        viewIdMap.put(2131428710, 2);
        viewIdMap.put(2131428240, 3);
        viewIdMap.put(2131427609, 4);
    }

    public ShimmerBindingB(View view) {
        this(view, mapBindings(view, 5, null, viewIdMap));
    }

    private ShimmerBindingB(View view, Object[] bindings) {
        // The order follows the base constructor: slot 3 as a plain View first, then slot 1, then
        // slot 2.
        super(null, view, (View) bindings[3], (TextView) bindings[1], (ShimmerFrameLayout) bindings[2]);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(view);
        // Runs once every field is assigned, so the first rebind sees a complete binding.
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
            // Any non-zero value counts as pending, so 1 works as well as -1.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

}
