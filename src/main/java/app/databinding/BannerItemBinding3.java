/*
 * Builds a binding for a layout made of one RelativeLayout, two ImageViews and a TextView, taken
 * from slots of the array that mapBindings returns and handed to the parent class. Its only state
 * is the dirty flag. invalidateAll sets the flag and calls requestRebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class BannerItemBinding3 extends ItemCardBinding3 {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIdMap.put(2131427667, 1);
        viewIdMap.put(2131428240, 2);
        viewIdMap.put(2131428861, 3);
        viewIdMap.put(2131428685, 4);
    }

    public BannerItemBinding3(View root) {
        // The count 5 covers slot 0 and the four table slots, and must stay above the largest
        // index the constructor reads, 4.
        this(root, mapBindings(root, 5, null, viewIdMap));
    }

    private BannerItemBinding3(View root, Object[] bindings) {
        super(null, root, (RelativeLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[4], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
