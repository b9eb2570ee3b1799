/*
 * Binds a shimmer item layout whose root is a FrameLayout. mapBindings fills a 6-slot array, and
 * slots 3, 1 and 2 go to ShimmerContentBinding as placeholder, title and shimmer layout. The root
 * is kept in frameRoot. Its dirtyFlags follow the same lock-guarded set, report and clear cycle as
 * the other bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerItemBinding extends ShimmerContentBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131428417, 1);
        viewIdMap.put(2131428710, 2);
        viewIdMap.put(2131428240, 3);
        viewIdMap.put(2131427609, 4);
        viewIdMap.put(2131427790, 5);
    }

    public long dirtyFlags = -1L;
    /**
     * The slot-0 root; its tag is cleared before setRootTag runs.
     */
    public final FrameLayout frameRoot;

    public ShimmerItemBinding(View view) {
        // 6 slots: the root plus the five mapped ids.
        this(view, mapBindings(view, 6, null, viewIdMap));
    }

    // bindings holds the views found by mapBindings; index 0 is the root view.
    private ShimmerItemBinding(View view, Object[] bindings) {
        super(null, view, (View) bindings[3], (TextView) bindings[1], (ShimmerFrameLayout) bindings[2]);

        // Casts check the slot types; the two TextViews are not stored.
        final TextView clubbingMore = (TextView) bindings[4];
        final TextView captionText = (TextView) bindings[5];
        this.frameRoot = (FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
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
