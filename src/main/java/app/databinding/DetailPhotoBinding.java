/*
 * Binds a detail layout that includes a header sub-layout, and chains each binding operation to
 * the header's binding held in headerBinding. invalidateAll dirties both levels and requests a
 * rebind. hasPendingBindings is true when either level has work. executeBindings clears this
 * binding's flag and then runs the header's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingComponent;

public final class DetailPhotoBinding extends ScrollDetailBinding2 {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        IncludedLayouts layouts = new IncludedLayouts(4);
        includes = layouts;
        // Slot 1 of the four-slot array hosts the included detail_photo_header_item_main layout,
        // and that layout's binding goes into slot 2.
        layouts.setIncludes(1, new String[]{"detail_photo_header_item_main"}, new int[]{2}, new int[]{2131624062});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131427800, 3);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // The flag is cleared before the header runs, so an invalidate that arrives during the
        // header pass leaves a fresh flag for the next pass.
        executeBindingsOn(headerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The header is checked outside the lock, so a pending header alone makes this binding
        // report pending work.
        if (headerBinding.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    public DetailPhotoBinding(BindingComponent bindingComponent, View root, ArticleWebBinding3 detailPhotoHeaderItemBinding, RecyclerView recyclerView, NestedScrollView nestedScrollView) {
        super(bindingComponent, root, detailPhotoHeaderItemBinding, recyclerView, nestedScrollView);
    }
}
