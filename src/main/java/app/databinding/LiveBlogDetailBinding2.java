/*
 * Binds a scrolling detail layout that contains one included header layout. The static tables give
 * four slots: 0 is the root NestedScrollView, 1 the LinearLayout holding the include, 2 the
 * included layout's binding, and 3 a RecyclerView found by id. The child binding is kept in
 * mboundView1, and invalidateAll, executeBindings and hasPendingBindings all forward to it. A
 * parent flag plus the child's own state together decide whether work is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;

public final class LiveBlogDetailBinding2 extends ViewBindingBase2 {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    /**
     * Taken from slot 2 of the mapped array, so it is the binding produced for the include.
     */
    public final WebContentBinding2 mboundView1;

    static {
        // the header item layout goes to slot 2, inside the view at slot 1
        (sIncludes = new IncludedLayouts(4)).setIncludes(1, new String[]{"detail_live_blog_header_item_main"}, new int[]{2}, new int[]{2131624059});
        (sViewsWithIds = new SparseIntArray()).put(2131427800, 3);
    }

    public LiveBlogDetailBinding2(final View root) {
        // 4 matches the slot count given to IncludedLayouts.
        this(root, BindingBase.mapBindings(root, 4, sIncludes, sViewsWithIds));
    }

    private LiveBlogDetailBinding2(final View root, final Object[] views) {
        super(0, root, null);
        // bound but not kept by this binding
        final RecyclerView recyclerView = (RecyclerView) views[3];
        ((NestedScrollView) views[0]).setTag(null);
        ((LinearLayout) views[1]).setTag(null);
        this.mboundView1 = (WebContentBinding2) views[2];
        if (this.mboundView1 != null) {
            // Called only when slot 2 holds a binding.
            setContainedBinding(this.mboundView1);
        }
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The child is bound after the parent flag is cleared, so the include's views are updated
        // in the same pass.
        executeBindingsOn(this.mboundView1);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if either the parent flag is set or the included binding has its own work.
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The child is invalidated before the rebind is requested, so both report pending work
        // when it is.
        this.mboundView1.invalidateAll();
        requestRebind();
    }
}
