/*
 * Binds the main content layout from 16 mapped slots, giving the slot-3 include, the slot-15
 * Toolbar and the slot-8 RecyclerView to ToolbarListBinding and keeping the slot-2 include as
 * bottomSheetBinding; other slots are cast only to verify their types. Rebinding cascades to both
 * includes, bottomSheetBinding before header, in each of invalidateAll, hasPendingBindings and
 * executeBindings, and the constructor ends by invalidating so all three start with pending work.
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

public final class MainContentBinding extends ToolbarListBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    
    /**
     * Set from slot 2 after the super call; invalidateAll, hasPendingBindings and executeBindings
     * all use it without a null check.
     */
    public final ItemFooterBaseBinding bottomSheetBinding;
    public MainContentBinding(View rootView) {
        this(rootView, binding.BindingBase.mapBindings(rootView, 16, sIncludes, sViewsWithIds));
    }
    private MainContentBinding(View rootView, Object[] bindings) {
        super(null, rootView
            , (ItemHomeBindingBase) bindings[3]
            , (Toolbar) bindings[15]
            , (RecyclerView) bindings[8]
            );
        // Only the type of these views is checked; they are not kept.
        AppBarLayout appBarLayout = (AppBarLayout) bindings[4];
        ImageView imageView6 = (ImageView) bindings[6];
        ImageView imageView13 = (ImageView) bindings[13];
        LinearLayout linearLayout = (LinearLayout) bindings[5];
        ImageView imageView14 = (ImageView) bindings[14];
        ImageView imageView7 = (ImageView) bindings[7];
        ImageView imageView11 = (ImageView) bindings[11];
        TextView textView = (TextView) bindings[12];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[10];
        ImageView imageView9 = (ImageView) bindings[9];
        // Registration is skipped when an include is absent, unlike the rebind methods below,
        // which dereference both includes.
        if (this.header != null) {
            setContainedBinding(this.header);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((CoordinatorLayout) bindings[1]).setTag(null);
        this.bottomSheetBinding = (ItemFooterBaseBinding) bindings[2];
        if (this.bottomSheetBinding != null) {
            setContainedBinding(this.bottomSheetBinding);
        }
        setRootTag(rootView);
        // Must follow the bottomSheetBinding assignment, because invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites any previous bits with 0x2; callers only see nonzero as pending.
                mDirtyFlags = 0x2L;
        }
        bottomSheetBinding.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits: own flags under the lock, then the bottom sheet, then the header,
        // stopping at the first with work.
        if (bottomSheetBinding.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the includes execute, so a new invalidation arriving meanwhile
        // is not lost.
        executeBindingsOn(bottomSheetBinding);
        executeBindingsOn(header);
    }
    static {
        sIncludes = new IncludedLayouts(16);
        // Names, slot numbers and the third array pair up by index: slot 2 then slot 3, as the
        // constructor casts them.
        sIncludes.setIncludes(1, 
            new String[] {"content_main", "bottom_sheet_home_shorts"},
            new int[] {2, 3},
            new int[] {2131624033, 2131624010});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427437, 4);
        sViewsWithIds.put(2131428214, 5);
        sViewsWithIds.put(2131427845, 6);
        sViewsWithIds.put(2131428242, 7);
        sViewsWithIds.put(2131428880, 8);
        sViewsWithIds.put(2131428667, 9);
        sViewsWithIds.put(2131428634, 10);
        sViewsWithIds.put(2131428424, 11);
        sViewsWithIds.put(2131428425, 12);
        sViewsWithIds.put(2131428166, 13);
        sViewsWithIds.put(2131428228, 14);
        sViewsWithIds.put(2131428875, 15);
    }
}
