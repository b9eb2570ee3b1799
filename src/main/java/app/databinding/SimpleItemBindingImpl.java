/*
 * A four-id map that the forwarding constructor never consults, plus a dirtyFlags field left at
 * its default of 0. Only invalidateAll makes hasPendingBindings true, by setting 1 and requesting
 * a rebind. executeBindings sets it back to 0, and each step is locked on the instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.bradano.R;

public final class SimpleItemBindingImpl extends SimpleDataBindingBase {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.topItem, 1);
        viewIdMap.put(R.id.imageBanner, 2);
        viewIdMap.put(R.id.childRecyclerView, 3);
        viewIdMap.put(R.id.widgetRecyclerView, 4);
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

    public SimpleItemBindingImpl(int i, View view, Object obj) {
        super(i, view, obj);
    }
}
