/*
 * Holds the views of a feed app bar and one dirty bit, with the same id table, slot layout and
 * base wiring as AppBarDetailBinding. mapBindings fills a 15-slot array using the fourteen id
 * entries plus root slot 0, and twelve slots go to AppBarBaseBinding. Afterward the bit is the
 * only state: invalidateAll raises it and requests a rebind, executeBindings lowers it, and
 * hasPendingBindings reports it. A bind pass changes no view content.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import binding.BindingBase;

public final class AppBarFeedBinding extends AppBarBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * The -1 initializer is overwritten with 1 by invalidateAll at the end of the constructor. A
     * fresh instance therefore stays pending until its first executeBindings.
     */
    public long mDirtyFlags = -1;

    static {
        // view ids and their slots in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427438, 1);
        sViewsWithIds.put(2131428875, 2);
        sViewsWithIds.put(2131427457, 3);
        sViewsWithIds.put(2131428861, 4);
        sViewsWithIds.put(2131427618, 5);
        sViewsWithIds.put(2131427865, 6);
        sViewsWithIds.put(2131427482, 7);
        sViewsWithIds.put(2131428831, 8);
        sViewsWithIds.put(2131428832, 9);
        sViewsWithIds.put(2131427782, 10);
        sViewsWithIds.put(2131427685, 11);
        sViewsWithIds.put(2131427481, 12);
        sViewsWithIds.put(2131427418, 13);
        sViewsWithIds.put(2131427414, 14);
    }

    public AppBarFeedBinding(final View root) {
        // Array size 15: the fourteen id-mapped slots 1–14 plus slot 0, which has no table entry.
        this(root, BindingBase.mapBindings(root, 15, null, sViewsWithIds));
    }

    private AppBarFeedBinding(final View root, final Object[] views) {
        // Views go to the base in its parameter order. For example views[14] is the first view
        // argument and views[0] the ninth. Slots 1, 2 and 7 are left out.
        super(null, root, (FrameLayout) views[14], (RelativeLayout) views[13], (ImageView) views[3], (RecyclerView) views[12], (TextView) views[5], (RelativeLayout) views[11], (TextView) views[10], (RelativeLayout) views[6], (RelativeLayout) views[0], (TextView) views[8], (TextView) views[9], (TextView) views[4]);
        // bound but not kept by this binding
        AppBarLayout appBarLayout = (AppBarLayout) views[1];
        ImageView imageView = (ImageView) views[7];
        Toolbar toolbar = (Toolbar) views[2];

        rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the flag is raised only once construction is complete.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing happens under the same lock that invalidateAll takes to set the flag, so
            // the 64-bit write is never seen half-done.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is already 1 when this runs, so a caller checking hasPendingBindings sees true.
        requestRebind();
    }
}
