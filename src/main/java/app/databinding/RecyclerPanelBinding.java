/*
 * Binds a panel layout of seven mapped views, with no includes and no component, and keeps none of
 * the views as fields. It only clears a tag, sets the root tag and tracks one dirty flag.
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

public final class RecyclerPanelBinding extends BaseItemBinding2 {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @Override // binding.BindingBase
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // binding.BindingBase
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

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

    public RecyclerPanelBinding(View view) {
        // Java requires super to come first, so the views are mapped only after it and nothing
        // from the array reaches the superclass.
        super(0, view, null);
        this.mDirtyFlags = -1L;
        // Of the seven slots, slot 0 is cast as a RelativeLayout and slots 1 to 6 come from
        // sViewsWithIds; null means there are no included layouts.
        Object[] mapBindings = BindingBase.mapBindings(view, 7, null, sViewsWithIds);
        // A cast throws ClassCastException when a slot holds the wrong view type, and lets null
        // through.
        ImageView imageView = (ImageView) mapBindings[4];
        RecyclerView recyclerView = (RecyclerView) mapBindings[5];
        TextView textView = (TextView) mapBindings[3];
        RelativeLayout relativeLayout = (RelativeLayout) mapBindings[2];
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[1];
        RecyclerView recyclerView2 = (RecyclerView) mapBindings[6];
        ((RelativeLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        // Moves the flag from -1 to 1 and requests a rebind.
        invalidateAll();
    }

    @Override // binding.BindingBase
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
