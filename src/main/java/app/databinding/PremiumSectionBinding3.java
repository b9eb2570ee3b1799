/*
 * Binds a premium section layout of 14 mapped views and gives the RelativeLayout in slot 1 to
 * ContainerBinding. The layout named premium_icon_layout, included inside slot 1, is bound into
 * slot 2 as mPremiumIcon. Every invalidate, execute and pending check on this binding is passed on
 * to that contained binding. The id and include tables are static, built once, and feed the public
 * constructor's mapBindings call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import binding.BindingBase;

public final class PremiumSectionBinding3 extends ContainerBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Set to -1 right after super, to 1 by invalidateAll and to 0 by executeBindings; any non-zero
     * value means work is pending.
     */
    public long mDirtyFlags;
    public final PremiumIconLayoutBinding mPremiumIcon;

    @Override // binding.BindingBase
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.mPremiumIcon);
    }

    @Override // binding.BindingBase
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.mPremiumIcon.invalidateAll();
        requestRebind();
    }

    static {
        // 14 slots in all: slot 2 is filled by this include and slots 3 to 13 by the ids below,
        // while 0 and 1 are not listed.
        IncludedLayouts includedLayouts = new IncludedLayouts(14);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"premium_icon_layout"}, new int[]{2}, new int[]{2131624340});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428883, 3);
        sViewsWithIds.put(2131428258, 4);
        sViewsWithIds.put(2131428253, 5);
        sViewsWithIds.put(2131428151, 6);
        sViewsWithIds.put(2131428254, 7);
        sViewsWithIds.put(2131428213, 8);
        sViewsWithIds.put(2131427849, 9);
        sViewsWithIds.put(2131427562, 10);
        sViewsWithIds.put(2131428867, 11);
        sViewsWithIds.put(2131427603, 12);
        sViewsWithIds.put(2131428992, 13);
    }

    public PremiumSectionBinding3(View view) {
        // the layout's views are mapped once and handed on
        this(view, BindingBase.mapBindings(view, 14, sIncludes, sViewsWithIds));
    }

    private PremiumSectionBinding3(View view, Object[] mapBindings) {
        // A slot 1 holding anything but a RelativeLayout makes this cast throw ClassCastException.
        super(null, view, (RelativeLayout) mapBindings[1]);
        this.mDirtyFlags = -1L;
        // Casts accept a null slot and throw ClassCastException on a view of the wrong type.
        TextView textView = (TextView) mapBindings[10];
        RecyclerView recyclerView = (RecyclerView) mapBindings[12];
        TextView textView2 = (TextView) mapBindings[9];
        RelativeLayout relativeLayout = (RelativeLayout) mapBindings[6];
        LinearLayout linearLayout = (LinearLayout) mapBindings[8];
        TextView textView3 = (TextView) mapBindings[5];
        ShapeableImageView shapeableImageView = (ShapeableImageView) mapBindings[7];
        RelativeLayout relativeLayout2 = (RelativeLayout) mapBindings[4];
        TextView textView4 = (TextView) mapBindings[11];
        ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[3];
        RecyclerView recyclerView2 = (RecyclerView) mapBindings[13];
        ((RelativeLayout) mapBindings[0]).setTag(null);
        PremiumIconLayoutBinding premiumIconLayoutBinding = (PremiumIconLayoutBinding) mapBindings[2];
        this.mPremiumIcon = premiumIconLayoutBinding;
        if (premiumIconLayoutBinding != null) {
            setContainedBinding(premiumIconLayoutBinding);
        }
        this.container.setTag(null);
        setRootTag(view);
        // Called last, after the include is registered, so both bindings are invalidated and a
        // rebind is requested.
        invalidateAll();
    }

    @Override // binding.BindingBase
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.mPremiumIcon.hasPendingBindings();
    }
}
