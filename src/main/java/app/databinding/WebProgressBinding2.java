/*
 * Binds a web article layout of eight mapped views. Six of them go to ArticleWebBinding3 by slot,
 * while the LinearLayout in slot 2 and the ProgressBar in slot 7 are only cast locally. There are
 * no includes or variables, so the overrides just set, clear and test one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class WebProgressBinding2 extends ArticleWebBinding3 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @Override // binding.BindingBase
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // binding.BindingBase
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        // Ids fill slots 1 to 7; slot 0 is cast as a RelativeLayout in the constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428867, 1);
        sViewsWithIds.put(2131427859, 2);
        sViewsWithIds.put(2131428923, 3);
        sViewsWithIds.put(2131427858, 4);
        sViewsWithIds.put(2131428856, 5);
        sViewsWithIds.put(2131427790, 6);
        sViewsWithIds.put(2131428579, 7);
    }

    public WebProgressBinding2(View view) {
        // the layout's views are mapped once and handed on
        this(view, mapBindings(view, 8, null, sViewsWithIds));
    }

    private WebProgressBinding2(View view, Object[] mapBindings) {
        // Slots are passed in the order 6, 4, 0, 5, 1, 3; four of them are TextViews sharing a
        // type, so a swap would still compile and would bind the wrong view.
        super(null, view, (WebView) mapBindings[6], (TextView) mapBindings[4], (RelativeLayout) mapBindings[0], (TextView) mapBindings[5], (TextView) mapBindings[1], (TextView) mapBindings[3]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) mapBindings[2];
        ProgressBar progressBar = (ProgressBar) mapBindings[7];
        this.contentLayout.setTag(null);
        setRootTag(view);
        // Runs after setRootTag, moving the flag from -1 to 1 and requesting a rebind.
        invalidateAll();
    }

    @Override // binding.BindingBase
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
