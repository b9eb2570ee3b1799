/*
 * Sets up a banner layout that has a RelativeLayout root and six child views found by ID, with no
 * data variables to push into them. The constructor maps the views and then marks the binding
 * dirty through invalidateAll. After that, executeBindings clears the dirty flag and
 * hasPendingBindings reports whether the flag is still set, with every access to the flag taken
 * under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import binding.BindingBase;

public final class BannerCardsBinding2 extends BannerBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Each put pairs a view ID with its slot in the array from mapBindings. Slot 0 is the
        // root, so the mapped views take slots 1 to 6.
        sparseIntArray.put(2131428883, 1);
        sparseIntArray.put(2131428258, 2);
        sparseIntArray.put(2131428253, 3);
        sparseIntArray.put(2131427441, 4);
        sparseIntArray.put(2131428100, 5);
        sparseIntArray.put(2131428992, 6);
    }

    public BannerCardsBinding2(View view) {
        super(0, view, null);
        // The array has seven slots, one for the root and six for the mapped views. Only the root
        // slot is read here, and its tag is cleared on the next line.
        Object[] bindings = BindingBase.mapBindings(view, 7, null, viewIdMap);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        this.dirtyFlags = -1;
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
            // Nothing is written to any view, so a binding pass only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }
}
