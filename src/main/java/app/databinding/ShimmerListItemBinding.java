/*
 * Binds a shimmer list-item layout of seven mapped views. It hands the ShimmerFrameLayout from
 * slot 2 to ShimmerFrameBinding and holds the FrameLayout from slot 0 as mRoot. No variables
 * exist, so invalidateAll, executeBindings and hasPendingBindings only manage one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

import binding.BindingBase;

public final class ShimmerListItemBinding extends ShimmerFrameBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * It is -1 only inside the constructor before invalidateAll, then 1 until executeBindings sets
     * it to 0.
     */
    public long mDirtyFlags;
    public final FrameLayout mRoot;

    static {
        // These entries map ids to slots 1 to 6, leaving slot 0 unlisted.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428417, 1);
        sViewsWithIds.put(2131428710, 2);
        sViewsWithIds.put(2131427609, 3);
        sViewsWithIds.put(2131428232, 4);
        sViewsWithIds.put(2131428934, 5);
        sViewsWithIds.put(2131428233, 6);
    }

    public ShimmerListItemBinding(View view) {
        // the layout's views are mapped once and handed on
        this(view, BindingBase.mapBindings(view, 7, null, sViewsWithIds));
    }

    private ShimmerListItemBinding(View view, Object[] mapBindings) {
        // A slot 2 of the wrong type makes this cast throw ClassCastException before mDirtyFlags
        // or mRoot is set.
        super(null, view, (ShimmerFrameLayout) mapBindings[2]);
        this.mDirtyFlags = -1L;
        TextView textView = (TextView) mapBindings[3];
        LinearLayout linearLayout = (LinearLayout) mapBindings[4];
        LinearLayout linearLayout2 = (LinearLayout) mapBindings[6];
        TextView textView2 = (TextView) mapBindings[1];
        TextView textView3 = (TextView) mapBindings[5];
        FrameLayout frameLayout = (FrameLayout) mapBindings[0];
        this.mRoot = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        // The final constructor step, so the flag moves from -1 to 1 and a rebind is requested
        // with mRoot already set.
        invalidateAll();
    }

    @Override // binding.BindingBase
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // binding.BindingBase
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // binding.BindingBase
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
