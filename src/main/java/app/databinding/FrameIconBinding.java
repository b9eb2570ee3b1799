/*
 * Binds a layout whose slot 0 is a FrameLayout kept in frameContainer, with an ImageView and a
 * TextView from slots 1 and 2 handed to IconLabelBinding. There are no included bindings, so the
 * rebind cycle touches only mDirtyFlags: invalidateAll sets it to 0x1, hasPendingBindings reads it
 * and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class FrameIconBinding extends IconLabelBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    
    public final FrameLayout frameContainer;
    public FrameIconBinding(View rootView) {
        this(rootView, binding.BindingBase.mapBindings(rootView, 3, null, sViewsWithIds));
    }
    private FrameIconBinding(View rootView, Object[] bindings) {
        super(null, rootView
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        setRootTag(rootView);
        invalidateAll();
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
        // The two keys fill slots 1 and 2, which the constructor casts to ImageView and TextView;
        // the count 3 passed to mapBindings covers indices 0 to 2.
        sViewsWithIds.put(2131428562, 1);
        sViewsWithIds.put(2131428565, 2);
    }
}
