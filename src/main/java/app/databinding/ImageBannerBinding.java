/*
 * Binds an avatar-style layout made of a ConstraintLayout root and one ImageView, and passes both
 * views to AvatarItemBinding. It has no included layouts and no data variables, so its binding
 * methods only set, read and clear a single dirty flag under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingBase;

public final class ImageBannerBinding extends AvatarItemBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // This single ID fills slot 1, and the root takes slot 0.
        sparseIntArray.put(2131428270, 1);
    }

    public ImageBannerBinding(View view) {
        this(view, BindingBase.mapBindings(view, 2, null, viewIdMap));
    }

    // Takes the views found by mapBindings so the lookup runs only once.
    private ImageBannerBinding(View view, Object[] bindings) {
        // Slot 0, the root, is cast to ConstraintLayout, and slot 1, the only ID in viewIdMap, is
        // cast to ImageView.
        super(null, view, (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
        avatarLayout.setTag(null);
        setRootTag(view);
        // invalidateAll overwrites this with 1 and requests the first rebind.
        this.dirtyFlags = -1;
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
