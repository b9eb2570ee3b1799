/*
 * Looks up a relative root and six views by id with mapBindings, then uses only slot 0, clearing
 * the root's tag before tagging the view as bound. Its one state field, dirtyFlags, is set to 1 by
 * invalidateAll, which also requests a rebind. executeBindings resets it and hasPendingBindings
 * tests it for non-zero, all while locked on the instance.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.bradano.R;

import binding.BindingBase;

public final class RecyclerBindingImpl extends DataBindingBase {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1;

    static {
        viewIdMap.put(R.id.topItem, 1);
        viewIdMap.put(R.id.mainRL, 2);
        viewIdMap.put(R.id.mainHeadingTv, 3);
        viewIdMap.put(R.id.arrowImage, 4);
        viewIdMap.put(R.id.childRecyclerView, 5);
        viewIdMap.put(R.id.widgetRecyclerView, 6);
    }

    public RecyclerBindingImpl(View view) {
        super(0, view, null);
        // Length 7 fits the root plus the six mapped ids.
        Object[] views = BindingBase.mapBindings(view, 7, null, viewIdMap);
        ((RelativeLayout) views[0]).setTag(null);
        setRootTag(view);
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
