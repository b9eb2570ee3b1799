/*
 * Binds an article detail layout by mapping its views into an eight-slot array and passing chosen
 * slots to the fields of ArticleWebBinding3. A dirty flag records pending work: invalidateAll sets
 * it and requests a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.BindingBase;

public final class ArticleDetailBinding3 extends ArticleWebBinding3 {
    /**
     * Starts at -1, but invalidateAll in the constructor overwrites it with 0x1, so a new binding
     * still reports pending work.
     */
    public long mDirtyFlags = -1;

    // View id -> slot in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131428867, 1);
        sViewsWithIds.put(2131427859, 2);
        sViewsWithIds.put(2131428923, 3);
        sViewsWithIds.put(2131427858, 4);
        sViewsWithIds.put(2131428856, 5);
        sViewsWithIds.put(2131427790, 6);
        sViewsWithIds.put(2131428579, 7);
    }


    public ArticleDetailBinding3(View root) {
        this(root, BindingBase.mapBindings(root, 8, null, sViewsWithIds));
    }

    private ArticleDetailBinding3(View root, Object[] bindings) {
        // Argument order must match the ArticleWebBinding3 constructor: slot 6 becomes webView,
        // slot 4 titleText, and slot 0, which has no id-table entry, contentLayout.
        super(null, root, (WebView) bindings[6], (TextView) bindings[4], (RelativeLayout) bindings[0],
                (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[3]);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;

        }
        requestRebind();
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
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
