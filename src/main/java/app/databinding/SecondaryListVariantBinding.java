/*
 * Binds the same six-slot layout as SecondaryListBinding, with an identical ID table and no view
 * fields. The private constructor casts slots 1 to 5 to check their types, clears the tag on the
 * RelativeLayout in slot 0, and calls invalidateAll so a new instance has a bind pending. No
 * variables are bound: executeBindings zeroes dirtyFlags, and hasPendingBindings compares it with
 * 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;

public final class SecondaryListVariantBinding extends BottomSheetBindingBase {
    public static final SparseIntArray viewsWithIds;
    /**
     * Holds 1 after invalidateAll and 0 after executeBindings.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public SecondaryListVariantBinding(View view) {
        // There is no include table, so slots 1 to 5 come from viewsWithIds.
        this(view, BindingBase.mapBindings(view, 6, null, viewsWithIds));
    }

    private SecondaryListVariantBinding(View view, Object[] bindings) {
        // Passes a null component and no views to the superclass. The -1 set below is replaced by
        // invalidateAll.
        super(0, view, null);
        this.dirtyFlags = -1;
        // Type checks for the bound views that get no field
        TextView textAt3 = (TextView) bindings[3];
        TextView textAt2 = (TextView) bindings[2];
        RecyclerView recyclerAt4 = (RecyclerView) bindings[4];
        ConstraintLayout constraintAt1 = (ConstraintLayout) bindings[1];
        RecyclerView recyclerAt5 = (RecyclerView) bindings[5];
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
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

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428883, 1);
        sparseIntArray.put(2131428073, 2);
        sparseIntArray.put(2131427426, 3);
        sparseIntArray.put(2131428615, 4);
        sparseIntArray.put(2131428992, 5);
    }
}
