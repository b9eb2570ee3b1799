/*
 * Binds an article screen layout with an app bar, a search area, a scrolling body and several
 * lists. mapBindings fills nineteen slots from the root using an eighteen-entry id table.
 * Seventeen of those views go to ArticleScreenBinding, and the base's toolbarLayout has its tag
 * cleared. After that, one dirty bit is the only state: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import binding.BindingBase;

public final class ScrollDetailBinding extends ArticleScreenBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * The -1 start value is overwritten by the constructor's invalidateAll, leaving 1.
     */
    public long mDirtyFlags = -1L;

    static {
        // view ids and their slots in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427438, 1);
        sViewsWithIds.put(2131427457, 2);
        sViewsWithIds.put(2131428668, 3);
        sViewsWithIds.put(2131428669, 4);
        sViewsWithIds.put(2131428209, 5);
        sViewsWithIds.put(2131428753, 6);
        sViewsWithIds.put(2131428879, 7);
        sViewsWithIds.put(2131428607, 8);
        sViewsWithIds.put(2131428609, 9);
        sViewsWithIds.put(2131427784, 10);
        sViewsWithIds.put(2131428608, 11);
        sViewsWithIds.put(2131428969, 12);
        sViewsWithIds.put(2131428912, 13);
        sViewsWithIds.put(2131428914, 14);
        sViewsWithIds.put(2131428913, 15);
        sViewsWithIds.put(2131427683, 16);
        sViewsWithIds.put(2131428666, 17);
        sViewsWithIds.put(2131428417, 18);
    }

    public ScrollDetailBinding(View root) {
        // 19 = root slot 0 plus the eighteen id slots 1–18.
        this(root, BindingBase.mapBindings(root, 19, null, sViewsWithIds));
    }

    private ScrollDetailBinding(View root, Object[] views) {
        // Arguments follow ArticleScreenBinding's parameter order. Slot 2 comes first, views[0] is
        // passed ninth as a RelativeLayout, and slots 1 and 3 are not passed.
        super(null, root, (ImageView) views[2], (LinearLayout) views[16], (TextView) views[10], (View) views[5], (TextView) views[18], (LinearLayout) views[8], (RecyclerView) views[11], (TextView) views[9], (RelativeLayout) views[0], (FrameLayout) views[17],
                (SearchView) views[4], (ImageView) views[6], (NestedScrollView) views[7], (LinearLayout) views[13],
                (RecyclerView) views[15], (TextView) views[14], (View) views[12]);
        // bound but not kept by this binding
        RelativeLayout searchLayout = (RelativeLayout) views[3];
        AppBarLayout appBarLayout = (AppBarLayout) views[1];

        // Tag cleared on the base's toolbarLayout field before the root is tagged.
        toolbarLayout.setTag(null);
        setRootTag(root);
        // Construction ends with the flag at 1 and a rebind requested.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole bind pass here; no view values are set.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero only between an invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Written under the lock shared with executeBindings and hasPendingBindings, since a
            // 64-bit write is not guaranteed atomic otherwise.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
