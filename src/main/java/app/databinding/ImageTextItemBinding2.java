/*
 * Binds an item with a container, two images and a text view, using the same four-entry id table
 * and slot order as ImageTextCardBinding. Five slots are mapped from the root, four go to
 * ItemCardBinding2, and the root slot's tag is cleared. One dirty bit is the only state, set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.BindingBase;

public final class ImageTextItemBinding2 extends ItemCardBinding2 {
    public static final SparseIntArray sViewsWithIds;

    /**
     * Holds -1 only until the constructor's invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;
    static {
        // view ids and their slots in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427667, 1);
        sViewsWithIds.put(2131428240, 2);
        sViewsWithIds.put(2131428861, 3);
        sViewsWithIds.put(2131428685, 4);
    }

    public ImageTextItemBinding2(final View root) {
        // 5 covers root slot 0 and id slots 1–4.
        this(root, BindingBase.mapBindings(root, 5, null, sViewsWithIds));
    }

    private ImageTextItemBinding2(final View root, final Object[] views) {
        // Arguments are in base-parameter order: slots 1, 2, 4, 3.
        super(null, root, (RelativeLayout) views[1], (ImageView) views[2], (ImageView) views[4], (TextView) views[3]);
        ((RelativeLayout) views[0]).setTag(null);
        setRootTag(root);
        // Last step of construction, leaving one pending bind and a rebind request.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The bit is raised first, so hasPendingBindings is true by the time the rebind is
        // requested.
        requestRebind();
    }
}
