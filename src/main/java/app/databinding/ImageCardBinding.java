/*
 * Wraps a card layout whose ConstraintLayout root holds one ImageView found by ID, and passes both
 * views to AvatarItemBinding. Construction maps two slots, clears the root tag and invalidates the
 * binding. After that, a single dirty flag under the instance lock is all that the binding methods
 * manage.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.BindingBase;

public final class ImageCardBinding extends AvatarItemBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // The one mapped view goes into slot 1 of the two-slot array.
        sparseIntArray.put(2131428270, 1);
    }

    public ImageCardBinding(View view) {
        this(view, BindingBase.mapBindings(view, 2, null, viewIdMap));
    }

    // Takes the views found by mapBindings so the lookup runs only once.
    private ImageCardBinding(View view, Object[] bindings) {
        // Cast failures here mean the inflated layout does not have a ConstraintLayout root or an
        // ImageView at the mapped ID.
        super(null, view, (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
        avatarLayout.setTag(null);
        setRootTag(view);
        // Immediately replaced by 1 when invalidateAll runs next.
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
