/*
 * Binds a list panel directly to DataBindingBase, mapping a seven-slot view array in the
 * constructor body after the superclass call, which needs only the root view. Slot 0 is the root
 * whose tag is cleared, then setRootTag and invalidateAll finish construction. The class then
 * tracks only mDirtyFlags: invalidateAll sets it and requests a rebind, executeBindings zeroes it
 * without updating views, and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;

public final class RecyclerPanelBinding2 extends DataBindingBase {
    /**
     * Key table for slots 1 to 6; slot 0 is the root, so 7 slots are mapped.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 but reads 1 once the constructor's invalidateAll runs, so hasPendingBindings is
     * true at first.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428883, 1);
        sViewsWithIds.put(2131428258, 2);
        sViewsWithIds.put(2131428253, 3);
        sViewsWithIds.put(2131427441, 4);
        sViewsWithIds.put(2131427603, 5);
        sViewsWithIds.put(2131428992, 6);
    }

    public RecyclerPanelBinding2(View view) {
        super(0, view, null);
        // Done after super because no mapped view is handed to the superclass.
        Object[] bindings = BindingBase.mapBindings(view, 7, null, sViewsWithIds);
        ImageView imageView = (ImageView) bindings[4];
        RecyclerView recyclerView = (RecyclerView) bindings[5];
        TextView textView = (TextView) bindings[3];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[2];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
        RecyclerView recyclerView2 = (RecyclerView) bindings[6];
        RelativeLayout relativeLayout2 = (RelativeLayout) bindings[0];
        relativeLayout2.setTag(null);
        setRootTag(view);
        // Last step, so the binding is dirty and has a rebind requested when the constructor
        // returns.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Kept under the lock so this 64-bit write cannot tear against the locked reads in
            // hasPendingBindings and executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
