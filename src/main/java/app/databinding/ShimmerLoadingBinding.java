/*
 * Maps a shimmer loading layout into BaseShimmerBinding and keeps its root FrameLayout as
 * shimmerContainer. The constructor looks up five slots once, passes slots 3, 1 and 2 to the
 * superclass, stores slot 0, clears its tag and invalidates. The flag methods share dirtyFlags
 * under the instance lock. executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import binding.BindingBase;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerLoadingBinding extends BaseShimmerBinding {

    /**
     * Keys map to slots 1 through 4. Slot 4 is not used by the constructor.
     */
    public static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131428417, 1);
        viewIndexMap.put(2131428710, 2);
        viewIndexMap.put(2131428240, 3);
        viewIndexMap.put(2131427609, 4);
    }

    public long dirtyFlags = -1L;
    public final FrameLayout shimmerContainer;

    public ShimmerLoadingBinding(View rootView) {
        // 5 is the highest mapped slot (4) plus one.
        this(rootView, BindingBase.mapBindings(rootView, 5, null, viewIndexMap));
    }

    // Receives the views mapped once from rootView.
    private ShimmerLoadingBinding(View rootView, Object[] allBindings) {
        // Each cast must match the view found at that slot, or ClassCastException is thrown.
        super(null, rootView,
                (View) allBindings[3],
                (TextView) allBindings[1],
                (ShimmerFrameLayout) allBindings[2]);
        // Slot 0 is kept in this class rather than passed to the superclass.
        this.shimmerContainer = (FrameLayout) allBindings[0];
        this.shimmerContainer.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate, so only the flag is reset.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
