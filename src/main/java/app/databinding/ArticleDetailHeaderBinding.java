/*
 * Binds a scroll container holding an included header layout and a list, and tracks whether that
 * tree needs rebinding. The public constructor maps four view slots once and passes them to the
 * private one, which links the header, clears tags and invalidates. Pending state is split between
 * this object's mDirtyFlags and the header's own, so invalidateAll, hasPendingBindings and
 * executeBindings each reach both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;

public final class ArticleDetailHeaderBinding extends ArticleDetailBinding {

    public static  final IncludedLayouts sIncludes;
    public static  final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the scroll container, 1 the LinearLayout holding the include, 2 the
        // header binding and 3 the list.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[] {"detail_article_header_item_main"}, new int[] {2}, new int[] {2131624056});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427800, 3);
    }
    public long mDirtyFlags = -1L;
    public ArticleDetailHeaderBinding(View root) {
        this(root, BindingBase.mapBindings(root, 4, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ArticleDetailHeaderBinding(View root, Object[] bindings) {
        super(null, root, (RecyclerView) bindings[3], (ArticleHeaderBinding2) bindings[2], (NestedScrollView) bindings[0]);

    // The header is linked before invalidateAll, which also marks the header.
    BindingBase headerHandler = header;
    if (headerHandler != null) {
        setContainedBinding(headerHandler);
    }
        ((LinearLayout) bindings[1]).setTag(null);
        scrollView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The header is asked only when this object's flag is 0, and it is asked outside the lock.
        if(this.header.hasPendingBindings()){
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {

            this.mDirtyFlags = 0x2L;
        }

        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

        // This object's flag is cleared first, so a hasPendingBindings call in between can still
        // return true because of the header alone.
        executeBindingsOn(this.header);
    }

}
