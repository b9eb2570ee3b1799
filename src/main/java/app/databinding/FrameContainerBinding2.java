/*
 * Binds a two-slot layout: slot 0 is a FrameLayout kept in this class's final container field, and
 * slot 1 is a TextView found through the one id entry. After the constructor clears the tag, links
 * the root and calls invalidateAll, dirtyFlags is 1. executeBindings sets it back to 0 without
 * changing any view, and hasPendingBindings returns true for any nonzero value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class FrameContainerBinding2 extends BaseFrameBinding {
    public final FrameLayout container;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    public FrameContainerBinding2(View view) {
        this(view, binding.BindingBase.mapBindings(view, 2, null, viewsWithIds));
    }

    private FrameContainerBinding2(View view, Object[] os) {
        super(0, view, null);
        TextView textView = (TextView) os[1];
        
        FrameLayout frameLayout = (FrameLayout) os[0];
        
        // The final field must be assigned in this constructor; it is the same view whose tag is
        // cleared next.
        this.container = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }



    static {
        
        SparseIntArray sparseIntArray = viewsWithIds;
        // The only mapped id; it fills slot 1.
        sparseIntArray.put(2131428417, 1);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Set under the lock; requestRebind follows outside it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }


}
