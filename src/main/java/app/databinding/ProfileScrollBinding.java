/*
 * Binds a scrolling profile layout whose root directly contains a shimmer include. mapBindings
 * fills a 15-slot array from includedLayouts and viewIdMap. Ten of the slots, including the slot-0
 * ConstraintLayout and the slot-1 BaseShimmerBinding, go to CitizenConnectBinding's constructor.
 * The include is linked with setContainedBinding. invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's lock-guarded dirtyFlags and then forward to
 * shimmerBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import binding.BindingBase;

public final class ProfileScrollBinding extends CitizenConnectBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    /**
     * Starts at -1; the constructor's invalidateAll sets it to 2, and any non-zero value counts as
     * pending.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts = new IncludedLayouts(15);
        // Parent index 0 puts the include directly under the root; its binding fills slot 1.
        includedLayouts.setIncludes(0, new String[]{"item_home_shimmer"}, new int[]{1}, new int[]{2131624164});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131428249, 2);
        viewIdMap.put(2131428876, 3);
        viewIdMap.put(2131427457, 4);
        viewIdMap.put(2131428861, 5);
        viewIdMap.put(2131428664, 6);
        viewIdMap.put(2131428061, 7);
        viewIdMap.put(2131428241, 8);
        viewIdMap.put(2131427789, 9);
        viewIdMap.put(2131428774, 10);
        viewIdMap.put(2131428775, 11);
        viewIdMap.put(2131427662, 12);
        viewIdMap.put(2131427663, 13);
        viewIdMap.put(2131427693, 14);
    }

    public ProfileScrollBinding(View view) {
        // 15 slots: the root, the include at 1, and 13 mapped ids at slots 2 to 14.
        this(view, mapBindings(view, 15, includedLayouts, viewIdMap));
    }

    // bindings holds the views found by mapBindings; index 0 is the root view.
    private ProfileScrollBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[4], (RelativeLayout) bindings[12], (TextView) bindings[13],
                (TextView) bindings[14], (TextView) bindings[9], (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[0], (BaseShimmerBinding) bindings[1], (RelativeLayout) bindings[10],
                (TextView) bindings[11]);

        // These casts check the slot types of the scroll, header and profile views; the views are
        // not stored.
        final ConstraintLayout profileLayout = (ConstraintLayout) bindings[7];
        final ShapeableImageView profileImage = (ShapeableImageView) bindings[8];
        final ScrollView scrollView = (ScrollView) bindings[6];
        final TextView titleText = (TextView) bindings[5];
        final RelativeLayout headerLayout = (RelativeLayout) bindings[3];
        // Clears the tag on rootLayout before the root is tagged with setRootTag.
        this.rootLayout.setTag(null);
        // Read into a BindingBase local so it can be set as the contained binding. The link is skipped when
        // the include is missing.
        final BindingBase shimmerBinding = this.shimmerBinding;
        if (shimmerBinding != null) {
            setContainedBinding(shimmerBinding);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Forwarding the invalidation marks the shimmer include dirty too.
        shimmerBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Asked once the host's own flag is 0; the include's pending state then decides.
        if (shimmerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Host flag first, then the include's pass through executeBindingsOn.
        executeBindingsOn(shimmerBinding);
    }
}
