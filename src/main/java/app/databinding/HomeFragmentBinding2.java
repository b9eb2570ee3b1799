/*
 * Binds a home screen layout that includes a shimmer sub-layout. mapBindings fills a 17-slot array
 * using both includedLayouts and viewIdMap. Thirteen of the slots go to BookmarkBinding's
 * constructor, and the included binding in slot 2 is linked with setContainedBinding.
 * invalidateAll, hasPendingBindings and executeBindings each act on this binding's dirtyFlags
 * under its lock and then pass the same call to shimmerBinding, so the include is invalidated,
 * checked and executed together with its host.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import binding.BindingBase;

public final class HomeFragmentBinding2 extends BookmarkBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    /**
     * Set to 2 rather than 1 by invalidateAll; hasPendingBindings tests just for non-zero, so
     * either value means pending.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts = new IncludedLayouts(17);
        // Declares one include inside the view at slot 1; its binding fills slot 2, which the
        // constructor casts to BaseShimmerBinding.
        includedLayouts.setIncludes(1, new String[]{"item_home_shimmer"}, new int[]{2}, new int[]{2131624164});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131427438, 3);
        viewIdMap.put(2131428875, 4);
        viewIdMap.put(2131427457, 5);
        viewIdMap.put(2131428861, 6);
        viewIdMap.put(2131427618, 7);
        viewIdMap.put(2131427865, 8);
        viewIdMap.put(2131427482, 9);
        viewIdMap.put(2131428831, 10);
        viewIdMap.put(2131428832, 11);
        viewIdMap.put(2131427782, 12);
        viewIdMap.put(2131428615, 13);
        viewIdMap.put(2131428481, 14);
        viewIdMap.put(2131427418, 15);
        viewIdMap.put(2131427414, 16);
    }

    public HomeFragmentBinding2(View view) {
        // 17 slots: the root, slots 1 and 2 for the include's parent and binding, and 14 ids from
        // viewIdMap at slots 3 to 16.
        this(view, mapBindings(view, 17, includedLayouts, viewIdMap));
    }

    // bindings holds the views found by mapBindings; index 0 is the root view.
    private HomeFragmentBinding2(View view, Object[] bindings) {
        super(null, view, (FrameLayout) bindings[16], (RelativeLayout) bindings[15], (ImageView) bindings[5],
                (TextView) bindings[7], (RelativeLayout) bindings[1], (TextView) bindings[12],
                (RelativeLayout) bindings[8], (ImageView) bindings[14], (RecyclerView) bindings[13],
                (BaseShimmerBinding) bindings[2], (TextView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[6]);

        // These three casts check slot types; the views are not stored on this binding.
        final AppBarLayout appBarLayout = (AppBarLayout) bindings[3];
        final ImageView cancelIcon = (ImageView) bindings[9];
        final Toolbar toolbar = (Toolbar) bindings[4];
        // Clears the tags on the slot-1 container and the slot-0 root before setRootTag receives
        // the view.
        containerLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Read into a BindingBase local so it can be set as the contained binding. The link is skipped when
        // the include is absent.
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
        // Invalidating the host also invalidates the included layout, so both are marked dirty
        // together.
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
        // Reached when the host's own flag is 0; the check runs after the lock is released, and
        // the include's answer then decides the result.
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
        // The host clears its flag first, then executeBindingsOn runs the included binding's pass.
        executeBindingsOn(shimmerBinding);
    }
}
