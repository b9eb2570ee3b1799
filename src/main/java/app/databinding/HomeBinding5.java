/*
 * Binds a home screen layout of 24 mapped views and passes them to BaseScreenBinding, together
 * with a nested shimmer binding taken from an included layout. The static tables are built once
 * per class and used by the single mapBindings call in the public constructor. invalidateAll,
 * executeBindings and hasPendingBindings each handle this binding's own dirty flag first and then
 * the shimmer binding, so work pending in the child counts as pending here.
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

public final class HomeBinding5 extends BaseScreenBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by this object's monitor. It is -1 just after super returns, 2 after invalidateAll
     * and 0 after executeBindings; any non-zero value means a rebind is due.
     */
    public long mDirtyFlags;

    @Override // binding.BindingBase
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.shimmerBinding);
    }

    @Override // binding.BindingBase
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The child is invalidated too, and requestRebind is called outside the lock.
        this.shimmerBinding.invalidateAll();
        requestRebind();
    }

    static {
        // Sized to the 24 slots given to mapBindings; this entry binds the included layout named
        // item_home_shimmer, found inside the view in slot 1, into slot 2.
        IncludedLayouts includedLayouts = new IncludedLayouts(24);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"item_home_shimmer"}, new int[]{2}, new int[]{2131624164});
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Each put pairs a view id with the slot its view lands in; slots 3 to 23 are filled this
        // way, and slots 0 to 2 are not listed.
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131427438, 3);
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

    public HomeBinding5(View view) {
        // the layout's views are mapped once and handed on
        this(view, BindingBase.mapBindings(view, 24, sIncludes, sViewsWithIds));
    }

    private HomeBinding5(View view, Object[] mapBindings) {
        // Slot 2, filled from the include, is passed in the BaseShimmerBinding position.
        super(null, view, (FrameLayout) mapBindings[16], (RelativeLayout) mapBindings[15], (AppBarLayout) mapBindings[3], (ImageView) mapBindings[4], (ImageView) mapBindings[9], (ProgressBar) mapBindings[10], (TextView) mapBindings[23], (RelativeLayout) mapBindings[22], (TextView) mapBindings[20], (RelativeLayout) mapBindings[19], (ImageView) mapBindings[11], (ConstraintLayout) mapBindings[13], (CustomProgressBar) mapBindings[17], (FrameLayout) mapBindings[14], (ImageView) mapBindings[8], (ProgressBar) mapBindings[21], (RelativeLayout) mapBindings[0], (ImageView) mapBindings[12], (BaseShimmerBinding) mapBindings[2], (RelativeLayout) mapBindings[18], (ImageView) mapBindings[7], (TextView) mapBindings[5]);
        // All bits stay set until invalidateAll below narrows the flag to 2.
        this.mDirtyFlags = -1L;
        ((RelativeLayout) mapBindings[1]).setTag(null);
        this.actionLayout.setTag(null);
        BindingBase shimmerBinding = this.shimmerBinding;
        if (shimmerBinding != null) {
            setContainedBinding(shimmerBinding);
        }
        setRootTag(view);
        // Runs after the child is registered, so both bindings are invalidated and a rebind is
        // requested.
        invalidateAll();
    }

    @Override // binding.BindingBase
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock; only when they are 0 does the answer come from
            // the shimmer binding.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.shimmerBinding.hasPendingBindings();
    }
}
