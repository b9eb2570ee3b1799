/*
 * Drives a NestedScrollView layout whose included header has its own binding. The constructor maps
 * four slots and clears the tags on the scroll view (slot 0) and its LinearLayout (slot 1). It
 * then stores slot 2 as headerBinding, registers it as contained, and invalidates both bindings.
 * Each flag method handles dirtyFlags under the lock, then delegates to headerBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import binding.BindingBase;

public final class LiveBlogDetailBinding extends ViewBindingBase2 {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIndexMap;

    static {
        // Four slots in total. The include at slot 1 yields the binding in slot 2, per the index
        // array passed here.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(1, new String[]{"detail_live_blog_header_item_main"},
                new int[]{2}, new int[]{2131624059});

        viewIndexMap = new SparseIntArray();
        // Maps one view id key to slot 3, which the constructor does not read.
        viewIndexMap.put(2131427800, 3);
    }

    public long dirtyFlags = -1L;
    public final WebContentBinding2 headerBinding;

    public LiveBlogDetailBinding(View rootView) {
        super(0, rootView, null);
        Object[] allBindings = BindingBase.mapBindings(rootView, 4,
                includedLayouts, viewIndexMap);
        ((NestedScrollView) allBindings[0]).setTag(null);
        ((LinearLayout) allBindings[1]).setTag(null);
        // The include's binding object comes back in the array, not a view.
        this.headerBinding = (WebContentBinding2) allBindings[2];
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Clears this binding, then executes the header's bindings.
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is 0.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The header is invalidated before this binding's requestRebind.
        this.headerBinding.invalidateAll();
        requestRebind();
    }
}
