/*
 * Binds the same structure as ContentMainBinding, with an identical ID table and the same mapping
 * from slots to fields. The public constructor maps 10 slots without include tables. The private
 * one hands seven views to ContentMainBindingBase, clears the headerLayout tag and ends with
 * invalidateAll. No variables are bound, so executeBindings just resets dirtyFlags, and
 * hasPendingBindings is true only while that flag is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;

public final class ContentMainVariantBinding extends ContentMainBindingBase {
    public static final SparseIntArray viewsWithIds;
    /**
     * Holds 1 after invalidateAll and 0 after executeBindings, so a new instance reports a pending
     * bind.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public ContentMainVariantBinding(View view) {
        // Ten slots: slot 0 for headerLayout and slots 1 to 9 from viewsWithIds.
        this(view, BindingBase.mapBindings(view, 10, null, viewsWithIds));
    }

    private ContentMainVariantBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[9], (RecyclerView) bindings[6], (RelativeLayout) bindings[0], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        // Type checks for the bound views that get no field
        LinearLayout linearAt7 = (LinearLayout) bindings[7];
        ConstraintLayout constraintAt1 = (ConstraintLayout) bindings[1];
        ImageView imageAt2 = (ImageView) bindings[2];
        this.headerLayout.setTag(null);
        setRootTag(view);
        // Called last, once every field is assigned, which leaves dirtyFlags at 1.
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
        sparseIntArray.put(2131427667, 1);
        sparseIntArray.put(2131428102, 2);
        sparseIntArray.put(2131428731, 3);
        sparseIntArray.put(2131427604, 4);
        sparseIntArray.put(2131428343, 5);
        sparseIntArray.put(2131428615, 6);
        sparseIntArray.put(2131427532, 7);
        sparseIntArray.put(2131427457, 8);
        sparseIntArray.put(2131428408, 9);
    }
}
