/*
 * Binds a banner section whose RelativeLayout root holds six children located by ID, with no data
 * variables. Construction maps the views, clears the root's tag and invalidates the binding. From
 * then on the three binding methods only set, test and clear one dirty flag under the instance
 * lock, and requestRebind is called outside that lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import binding.BindingBase;

public final class BannerSectionBinding extends BannerBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // These IDs fill slots 1 to 6 of the binding array, and the root always takes slot 0.
        sparseIntArray.put(2131428883, 1);
        sparseIntArray.put(2131428258, 2);
        sparseIntArray.put(2131428253, 3);
        sparseIntArray.put(2131427441, 4);
        sparseIntArray.put(2131428100, 5);
        sparseIntArray.put(2131428992, 6);
    }

    public BannerSectionBinding(View view) {
        super(0, view, null);
        // Seven slots match the root plus the six entries in viewIdMap.
        Object[] bindings = BindingBase.mapBindings(view, 7, null, viewIdMap);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        this.dirtyFlags = -1;
        // Sets dirtyFlags to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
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
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
