/*
 * Binds the home screen layout, which includes a shimmer sub-layout. The include table places that
 * nested binding in slot 2, and the id table names slots 3 to 23. The constructor passes every
 * slot except 1 to BaseScreenBinding and links the shimmer binding as a child. Dirty state spans
 * both bindings: invalidateAll marks this binding and the child, executeBindings clears this flag
 * and then runs the child, and hasPendingBindings is true if either has pending work.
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

public final class HomeBinding3 extends BaseScreenBinding {

    /**
     * Sized 24, the same count later passed to mapBindings. Both numbers must change together.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(24);

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Inside the view at slot 1, the layout named item_home_shimmer is included as slot 2.
        // That slot later holds a BaseShimmerBinding rather than a view.
        includes.setIncludes(1, new String[]{"item_home_shimmer"}, new int[]{2}, new int[]{2131624164});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131427438, 3);
        viewIdMap.put(2131427457, 4);
        viewIdMap.put(2131428861, 5);
        viewIdMap.put(2131428621, 6);
        viewIdMap.put(2131428836, 7);
        viewIdMap.put(2131427978, 8);
        viewIdMap.put(2131427479, 9);
        viewIdMap.put(2131427480, 10);
        viewIdMap.put(2131427599, 11);
        viewIdMap.put(2131428700, 12);
        viewIdMap.put(2131427667, 13);
        viewIdMap.put(2131427802, 14);
        viewIdMap.put(2131427418, 15);
        viewIdMap.put(2131427414, 16);
        viewIdMap.put(2131427760, 17);
        viewIdMap.put(2131428786, 18);
        viewIdMap.put(2131427522, 19);
        viewIdMap.put(2131427530, 20);
        viewIdMap.put(2131428579, 21);
        viewIdMap.put(2131427512, 22);
        viewIdMap.put(2131427526, 23);
    }

    public HomeBinding3(View root) {
        this(root, mapBindings(root, 24, includes, viewIdMap));
    }

    private HomeBinding3(View root, Object[] bindings) {
        // Slot 0 becomes actionLayout. Slot 1 is not passed up; it is only tagged on the next
        // line.
        super(null, root, (FrameLayout) bindings[16], (RelativeLayout) bindings[15], (AppBarLayout) bindings[3], (ImageView) bindings[4], (ImageView) bindings[9], (ProgressBar) bindings[10], (TextView) bindings[23], (RelativeLayout) bindings[22], (TextView) bindings[20], (RelativeLayout) bindings[19], (ImageView) bindings[11], (ConstraintLayout) bindings[13], (CustomProgressBar) bindings[17], (FrameLayout) bindings[14], (ImageView) bindings[8], (ProgressBar) bindings[21], (RelativeLayout) bindings[0], (ImageView) bindings[12], (BaseShimmerBinding) bindings[2], (RelativeLayout) bindings[18], (ImageView) bindings[7], (TextView) bindings[5]);
        this.dirtyFlags = -1;
        ((RelativeLayout) bindings[1]).setTag(null);
        actionLayout.setTag(null);
        if (shimmerBinding != null) {
            setContainedBinding(shimmerBinding);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.shimmerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // This is reached only when this binding's flag is zero, so the child's pending state then
        // decides the result.
        if (this.shimmerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, so writing 2 instead of 1 has the same effect
            // on hasPendingBindings.
            this.dirtyFlags = 2;
        }
        this.shimmerBinding.invalidateAll();
        requestRebind();
    }
}
