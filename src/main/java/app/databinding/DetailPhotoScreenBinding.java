/*
 * Binds a detail screen that includes a header sub-layout held in headerBinding, and forwards each
 * binding operation to it. Its own state is one dirty flag under the instance lock. invalidateAll
 * sets the flag and invalidates the header, hasPendingBindings combines the flag with the header's
 * state, and executeBindings clears the flag and then runs the header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingComponent;

public final class DetailPhotoScreenBinding extends ScrollDetailBinding2 {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        IncludedLayouts layouts = new IncludedLayouts(4);
        includes = layouts;
        // The included header layout sits under slot 1 and takes slot 2 of the four-slot binding
        // array.
        layouts.setIncludes(1, new String[]{"detail_photo_header_item_main"}, new int[]{2}, new int[]{2131624062});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131427800, 3);
    }

    public DetailPhotoScreenBinding(BindingComponent bindingComponent, View root, ArticleWebBinding3 detailPhotoHeaderItemBinding, RecyclerView recyclerView, NestedScrollView nestedScrollView) {
        super(bindingComponent, root, detailPhotoHeaderItemBinding, recyclerView, nestedScrollView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Because the header is invalidated here too, one call refreshes both layouts on the next
        // pass.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Only the header has bindings to run; this class writes nothing to its own views.
        executeBindingsOn(headerBinding);
    }
}
