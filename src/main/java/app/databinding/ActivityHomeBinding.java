/*
 * Binds a layout that has two included child layouts. The public constructor maps the view tree
 * into 16 slots, and the private one unpacks them by index. It keeps the child bindings from slots
 * 2 and 3 and registers each one with setContainedBinding. dirtyFlags is the only state of its
 * own: invalidateAll sets it and marks both children, executeBindings clears it and then runs both
 * children, and hasPendingBindings is true while this binding or either child still has work. The
 * constructor ends with invalidateAll, so every new instance starts with a bind pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import binding.BindingBase;

public final class ActivityHomeBinding extends ToolbarListBinding {
    public static final IncludedLayouts includedLayouts;
    /**
     * Maps view IDs to slots 4 through 15, so slots 0 to 3 are filled without an entry here.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * A nonzero value means a bind is pending: invalidateAll writes 2 and executeBindings writes
     * 0.
     */
    public long dirtyFlags;
    public final ItemFooterBaseBinding bottomSheetBinding;

    static {
        IncludedLayouts layouts = new IncludedLayouts(16);
        includedLayouts = layouts;
        // The three arrays line up by index: the first layout name fills slot 2 and the second
        // fills slot 3, each with the layout ID at the same position.
        layouts.setIncludes(1, new String[]{"content_main", "bottom_sheet_home_shorts"}, new int[]{2, 3}, new int[]{2131624033, 2131624010});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131427437, 4);
        sparseIntArray.put(2131428214, 5);
        sparseIntArray.put(2131427845, 6);
        sparseIntArray.put(2131428242, 7);
        sparseIntArray.put(2131428880, 8);
        sparseIntArray.put(2131428667, 9);
        sparseIntArray.put(2131428634, 10);
        sparseIntArray.put(2131428424, 11);
        sparseIntArray.put(2131428425, 12);
        sparseIntArray.put(2131428166, 13);
        sparseIntArray.put(2131428228, 14);
        sparseIntArray.put(2131428875, 15);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // This binding has no variables of its own to bind, so it only resets its flag and passes
        // the call on to both included bindings.
        executeBindingsOn(this.bottomSheetBinding);
        executeBindingsOn(this.header);
    }

    public ActivityHomeBinding(View view) {
        this(view, BindingBase.mapBindings(view, 16, includedLayouts, viewsWithIds));
    }

    private ActivityHomeBinding(View view, Object[] bindings) {
        // Slot 3 becomes header, slot 15 the toolbar and slot 8 the list. A cast throws
        // ClassCastException if the view in a slot has another type.
        super(null, view, (ItemHomeBindingBase) bindings[3], (Toolbar) bindings[15], (RecyclerView) bindings[8]);
        // This -1 lasts only until invalidateAll, at the end of the constructor, replaces it with
        // 2.
        this.dirtyFlags = -1;
        // Type checks for the bound views that get no field
        AppBarLayout appBarAt4 = (AppBarLayout) bindings[4];
        ImageView imageAt6 = (ImageView) bindings[6];
        ImageView imageAt13 = (ImageView) bindings[13];
        LinearLayout linearAt5 = (LinearLayout) bindings[5];
        ImageView imageAt14 = (ImageView) bindings[14];
        ImageView imageAt7 = (ImageView) bindings[7];
        ImageView imageAt11 = (ImageView) bindings[11];
        TextView textAt12 = (TextView) bindings[12];
        RelativeLayout relativeAt10 = (RelativeLayout) bindings[10];
        ImageView imageAt9 = (ImageView) bindings[9];
        // header is set by the superclass call above, so it can already be linked back
        // to this binding here.
        BindingBase homeShorts = this.header;
        if (homeShorts != null) {
            setContainedBinding(homeShorts);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((CoordinatorLayout) bindings[1]).setTag(null);
        ItemFooterBaseBinding content = (ItemFooterBaseBinding) bindings[2];
        this.bottomSheetBinding = content;
        if (content != null) {
            setContainedBinding(content);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The children are asked after the lock is released, so a change pending only in a child
        // still yields true while dirtyFlags is 0.
        if (this.bottomSheetBinding.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Both children are marked before requestRebind, and neither is checked for null here, so
        // the bindings in slots 2 and 3 must exist when the constructor calls this.
        this.bottomSheetBinding.invalidateAll();
        this.header.invalidateAll();
        requestRebind();
    }
}
