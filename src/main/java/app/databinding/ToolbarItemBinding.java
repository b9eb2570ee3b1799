/*
 * Keeps a dirty flag for a ViewBindingBase subclass whose constructor just forwards layout id,
 * root view and binding component. With mDirtyFlags starting at 0 and no invalidateAll in the
 * constructor, a new instance reports no pending work; invalidateAll sets 0x1, and executeBindings
 * clears it without binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public final class ToolbarItemBinding extends ViewBindingBase {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    
    public ToolbarItemBinding(int layoutId, View rootView, Object bindingComponent) {
        super(layoutId, rootView, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // Five keys map to slots 1 through 5, one each.
        sViewsWithIds.put(2131428883, 1);
        sViewsWithIds.put(2131428884, 2);
        sViewsWithIds.put(2131428253, 3);
        sViewsWithIds.put(2131427603, 4);
        sViewsWithIds.put(2131428992, 5);
    }
}
