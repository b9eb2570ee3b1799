/*
 * Binds the home screen layout, which includes a shimmer sub-layout. The public constructor maps
 * the view tree into 24 slots using the include table and the id table. The private constructor
 * then casts those slots into the BaseScreenBinding fields and registers the included binding as a
 * child. invalidateAll, hasPendingBindings and executeBindings each handle this binding's own
 * dirty flag and pass the same call to the shimmer binding, so pending work in either binding is
 * seen and cleared together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.bradano.utils.others.CustomProgressBar;

import binding.BindingBase;

public final class HomeBinding4 extends BaseScreenBinding {
    public long mDirtyFlags = -1;

    /**
     * Only slot 1 hosts an include: the layout named item_home_shimmer goes into slot 2, which the
     * constructor later casts to BaseShimmerBinding.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(24);

    static {
        sIncludes.setIncludes(1, new String[]{"item_home_shimmer"}, new int[]{2}, new int[]{2131624164});
    }

    // View id -> slot in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131427438, 3);
        sViewsWithIds.put(2131427457, 4);
        sViewsWithIds.put(2131428861, 5);
        sViewsWithIds.put(2131428621, 6);
        sViewsWithIds.put(2131428836, 7);
        sViewsWithIds.put(2131427978, 8);
        sViewsWithIds.put(2131427479, 9);
        sViewsWithIds.put(2131427480, 10);
        sViewsWithIds.put(2131427599, 11);
        sViewsWithIds.put(2131428700, 12);
        sViewsWithIds.put(2131427667, 13);
        sViewsWithIds.put(2131427802, 14);
        sViewsWithIds.put(2131427418, 15);
        sViewsWithIds.put(2131427414, 16);
        sViewsWithIds.put(2131427760, 17);
        sViewsWithIds.put(2131428786, 18);
        sViewsWithIds.put(2131427522, 19);
        sViewsWithIds.put(2131427530, 20);
        sViewsWithIds.put(2131428579, 21);
        sViewsWithIds.put(2131427512, 22);
        sViewsWithIds.put(2131427526, 23);
    }


    public HomeBinding4(View root) {
        // The 24 slots run from 0 to 23: slots 0 and 1 have no id entry, slot 2 comes from the
        // include table, and slots 3 to 23 come from sViewsWithIds.
        this(root, BindingBase.mapBindings(root, 24, sIncludes, sViewsWithIds));
    }

    private HomeBinding4(View root, Object[] bindings) {
        // Arguments must follow the BaseScreenBinding constructor order, and a slot that holds a
        // different view type throws ClassCastException here.
        super(null, root, (FrameLayout) bindings[16], (RelativeLayout) bindings[15], (AppBarLayout) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[9], (ProgressBar) bindings[10], (TextView) bindings[23],
                (RelativeLayout) bindings[22], (TextView) bindings[20], (RelativeLayout) bindings[19],
                (ImageView) bindings[11], (ConstraintLayout) bindings[13], (CustomProgressBar) bindings[17],
                (FrameLayout) bindings[14], (ImageView) bindings[8], (ProgressBar) bindings[21],
                (RelativeLayout) bindings[0], (ImageView) bindings[12], (BaseShimmerBinding) bindings[2],
                (RelativeLayout) bindings[18], (ImageView) bindings[7], (TextView) bindings[5]);
        ((RelativeLayout) bindings[1]).setTag(null);
        // actionLayout is assigned by the superclass constructor, so it can only be used after super()
        // returns.
        this.actionLayout.setTag(null);
        if(this.shimmerBinding != null) {
            // Runs before invalidateAll, so the child is registered by the time its own
            // invalidateAll is called.
            setContainedBinding(this.shimmerBinding);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // hasPendingBindings treats any nonzero value as pending, and executeBindings
                // resets the flag to 0.
                mDirtyFlags = 0x2L;

        }
        shimmerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shimmerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(shimmerBinding);
    }
}
