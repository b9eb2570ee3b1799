/*
 * Binds an article-screen view tree to the inherited view fields and tracks whether a rebind is
 * pending. The constructor maps the tree once with viewIndexMap, hands the cast slots to
 * ArticleScreenBinding, clears the toolbarLayout tag and invalidates. The three overrides
 * coordinate through dirtyFlags alone: invalidateAll sets it to 1, executeBindings sets it to 0,
 * and hasPendingBindings reports whether it is nonzero. All three take the instance lock for the
 * flag.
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

import binding.BindingBase;

public final class ArticleAppBarBinding extends ArticleScreenBinding {

    /**
     * View id keys map to slots 1 through 18. Slot 0 is left out of the map and is cast to
     * toolbarLayout.
     */
    public static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131427438, 1);
        viewIndexMap.put(2131427457, 2);
        viewIndexMap.put(2131428668, 3);
        viewIndexMap.put(2131428669, 4);
        viewIndexMap.put(2131428209, 5);
        viewIndexMap.put(2131428753, 6);
        viewIndexMap.put(2131428879, 7);
        viewIndexMap.put(2131428607, 8);
        viewIndexMap.put(2131428609, 9);
        viewIndexMap.put(2131427784, 10);
        viewIndexMap.put(2131428608, 11);
        viewIndexMap.put(2131428969, 12);
        viewIndexMap.put(2131428912, 13);
        viewIndexMap.put(2131428914, 14);
        viewIndexMap.put(2131428913, 15);
        viewIndexMap.put(2131427683, 16);
        viewIndexMap.put(2131428666, 17);
        viewIndexMap.put(2131428417, 18);
    }

    /**
     * Nonzero means pending. The initial -1 is overwritten with 1 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ArticleAppBarBinding(View rootView) {
        // The array size of 19 covers slot 0 plus the highest mapped slot, 18.
        this(rootView, BindingBase.mapBindings(rootView, 19, null, viewIndexMap));
    }

    // Receives the views mapped once from rootView.
    private ArticleAppBarBinding(View rootView, Object[] allBindings) {
        // Fills all seventeen fields from slots 0, 2 and 4 to 18, and leaves slots 1 and 3 unused.
        // Each cast must match the view actually found, or a ClassCastException is thrown.
        super(null, rootView,
                (ImageView) allBindings[2],
                (LinearLayout) allBindings[16],
                (TextView) allBindings[10],
                (View) allBindings[5],
                (TextView) allBindings[18],
                (LinearLayout) allBindings[8],
                (RecyclerView) allBindings[11],
                (TextView) allBindings[9],
                (RelativeLayout) allBindings[0],
                (FrameLayout) allBindings[17],
                (SearchView) allBindings[4],
                (ImageView) allBindings[6],
                (NestedScrollView) allBindings[7],
                (LinearLayout) allBindings[13],
                (RecyclerView) allBindings[15],
                (TextView) allBindings[14],
                (View) allBindings[12]);
        // Clears the tag on the slot 0 view.
        this.toolbarLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is reset, because this binding has no expressions to evaluate.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checks for any set bit, so 1 and -1 both count as pending.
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
        // Called outside the synchronized block, after dirtyFlags is 1.
        requestRebind();
    }
}
