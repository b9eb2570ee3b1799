/*
 * Wraps an inflated view tree whose mapped slots hold a NestedScrollView root (slot 0), a
 * LinearLayout (1), an included header binding (2) and a RecyclerView (3), and passes the typed
 * views up to ArticleDetailBinding. One dirty-flag word drives the rebind cycle: invalidateAll
 * sets it and cascades to the header, hasPendingBindings checks it and then the header, and
 * executeBindings clears it before handing the header to executeBindingsOn. Because the
 * constructor ends with invalidateAll, a new instance reports pending work until executeBindings
 * runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class ArticleHeaderAltBinding extends ArticleDetailBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Every bit is set at first; the constructor's closing invalidateAll overwrites it with 0x2.
     */
    public long mDirtyFlags = -1L;
    
    public ArticleHeaderAltBinding(View rootView) {
        this(rootView, binding.BindingBase.mapBindings(rootView, 4, sIncludes, sViewsWithIds));
    }
    private ArticleHeaderAltBinding(View rootView, Object[] bindings) {
        super(null, rootView
            , (RecyclerView) bindings[3]
            , (ArticleHeaderBinding2) bindings[2]
            , (NestedScrollView) bindings[0]
            );
        if (this.header != null) {
            setContainedBinding(this.header);
        }
        ((LinearLayout) bindings[1]).setTag(null);
        this.scrollView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(header);
    }
    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"detail_article_header_item_main"},
            new int[] {2},
            new int[] {2131624056});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427800, 3);
    }
}
