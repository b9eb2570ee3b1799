/*
 * Binds a three-slot section layout: a slot-0 RelativeLayout, plus a slot-1 TextView and a slot-2
 * RecyclerView found through the id map. It passes 0, the view and null to BaseSimpleBinding2. The
 * constructor clears the slot-0 tag, links the root and invalidates. Afterwards dirtyFlags is 1
 * after invalidateAll and 0 after executeBindings, which updates no view, and hasPendingBindings
 * reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ListSectionAltBinding extends BaseSimpleBinding2 {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    public ListSectionAltBinding(View view) {
        // Asks for 3 slots: 0 for the layout itself, and 1 and 2 from the id map.
        this(view, binding.BindingBase.mapBindings(view, 3, null, viewsWithIds));
    }

    private ListSectionAltBinding(View view, Object[] os) {
        super(0, view, null);
        TextView textView = (TextView) os[1];
        RecyclerView recyclerView = (RecyclerView) os[2];
        
        RelativeLayout relativeLayout = (RelativeLayout) os[0];
        
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    static {
        
        SparseIntArray sparseIntArray = viewsWithIds;
        // Two entries, filling slots 1 and 2; slot 0 has none.
        sparseIntArray.put(2131428073, 1);
        sparseIntArray.put(2131428353, 2);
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
            // Returns true for the initial 1 set by invalidateAll until executeBindings clears it.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }


}
