/*
 * Maps an inflated view tree into the fields of ArticleHeaderBinding2 and tracks a single
 * pending-rebind flag. The constructor looks up the tree once, passes ten cast slots to the
 * superclass, clears the rootLayout tag and invalidates. The flag methods share dirtyFlags under
 * the instance lock. executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.BindingBase;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ArticleWebBinding2 extends ArticleHeaderBinding2 {

    /**
     * View id keys map to slots 1 through 11. Slot 0 is not in the map and is the first view the
     * constructor passes to the superclass.
     */
    public static final SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131428882, 1);
        viewIndexMap.put(2131428060, 2);
        viewIndexMap.put(2131428867, 3);
        viewIndexMap.put(2131427859, 4);
        viewIndexMap.put(2131428105, 5);
        viewIndexMap.put(2131428103, 6);
        viewIndexMap.put(2131428923, 7);
        viewIndexMap.put(2131427858, 8);
        viewIndexMap.put(2131428856, 9);
        viewIndexMap.put(2131427790, 10);
        viewIndexMap.put(2131428579, 11);
    }

    /**
     * Starts at -1, and the constructor's invalidateAll replaces that with 1.
     */
    public long dirtyFlags = -1L;

    public ArticleWebBinding2(View rootView) {
        // 12 equals the highest mapped slot (11) plus one.
        this(rootView, BindingBase.mapBindings(rootView, 12, null, viewIndexMap));
    }

    // Receives the views mapped once from rootView.
    private ArticleWebBinding2(View rootView, Object[] allBindings) {
        // Slots 4 and 11 are looked up but not passed on. A mismatched view type at any cast slot
        // throws ClassCastException.
        super(null, rootView,
                (RelativeLayout) allBindings[0],
                (WebView) allBindings[10],
                (TextView) allBindings[8],
                (TextView) allBindings[2],
                (CircleImageView) allBindings[6],
                (ImageView) allBindings[5],
                (TextView) allBindings[9],
                (TextView) allBindings[3],
                (ImageView) allBindings[1],
                (TextView) allBindings[7]);
        // rootLayout is a field of the superclass, set by the call above.
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are bound here, so executing just clears the flag.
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
