/*
 * Binds a home screen that contains an included shimmer layout. Static setup declares seventeen
 * slots, places the item_home_shimmer include at slot 2 under the view in slot 1, and maps
 * fourteen view ids to slots 3 to 16. The constructor passes the root RelativeLayout and the
 * shimmer binding to IncludedBaseBinding, registers the shimmer as a contained binding and marks
 * the binding dirty. Each override handles this binding's own dirtyFlags and then the shimmer:
 * invalidateAll and executeBindings pass through to it, and hasPendingBindings is true if either
 * side has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.bradano.subscription.bannerWithDot.DrawableIndicator;

/**
 * Slot layout: 0 is rootLayout, 1 is a RelativeLayout whose tag is cleared, 2 is the included
 * shimmer binding, and 3 to 16 come from viewIdMap.
 */
public final class HomeScreenBinding3 extends IncludedBaseBinding {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;

    static {
        includes = new IncludedLayouts(17);
        // The three arrays run in parallel with one entry per include: the layout name, its target
        // slot 2 and its layout resource id, all placed under the view at slot 1.
        includes.setIncludes(
            1,
            new String[] {"item_home_shimmer"},
            new int[] {2},
            new int[] {2131624164});
        viewIdMap = new SparseIntArray();
        // Mapping starts at 3 because slots 0 to 2 are taken by rootLayout, the RelativeLayout and
        // the include.
        viewIdMap.put(2131427438, 3);
        viewIdMap.put(2131427457, 4);
        viewIdMap.put(2131428861, 5);
        viewIdMap.put(2131427667, 6);
        viewIdMap.put(2131428401, 7);
        viewIdMap.put(2131427466, 8);
        viewIdMap.put(2131427465, 9);
        viewIdMap.put(2131427464, 10);
        viewIdMap.put(2131427463, 11);
        viewIdMap.put(2131427608, 12);
        viewIdMap.put(2131428343, 13);
        viewIdMap.put(2131428513, 14);
        viewIdMap.put(2131427692, 15);
        viewIdMap.put(2131427693, 16);
    }
    /**
     * -1 sets every bit, so hasPendingBindings() reports true until invalidateAll() or executeBindings() overwrite it.
     */
    public long dirtyFlags = -1L;

    public HomeScreenBinding3(final View rootElement) {
        // 17 matches the slot count given to includes and is one more than the highest slot, 16.
        this(rootElement,
            binding.BindingBase.mapBindings(rootElement, 17, includes, viewIdMap));
    }
    private HomeScreenBinding3(final View rootElement, final Object[] bindingMap) {
        super(null, rootElement,  (android.widget.RelativeLayout) bindingMap[0],
            (app.databinding.BaseShimmerBinding) bindingMap[2]
            );
        // the remaining bound views are only type-checked
        final AppBarLayout appBarLayout = (AppBarLayout) bindingMap[3];
        final ImageView headerImage = (ImageView) bindingMap[4];
        final DrawableIndicator bannerIndicator = (DrawableIndicator) bindingMap[11];
        final ViewPager2 bannerPager = (ViewPager2) bindingMap[10];
        final RelativeLayout bannerInnerLayout = (RelativeLayout) bindingMap[9];
        final RelativeLayout bannerLayout = (RelativeLayout) bindingMap[8];
        final TextView labelText = (TextView) bindingMap[12];
        final RelativeLayout topLayout = (RelativeLayout) bindingMap[6];
        final RelativeLayout errorLayout = (RelativeLayout) bindingMap[15];
        final TextView errorText = (TextView) bindingMap[16];
        final TextView emptyText = (TextView) bindingMap[13];
        final NestedScrollView scrollView = (NestedScrollView) bindingMap[7];
        final RecyclerView recyclerView = (RecyclerView) bindingMap[14];
        final TextView titleText = (TextView) bindingMap[5];
        // rootLayout is inherited from IncludedBaseBinding; both tags are cleared before
        // setRootTag tags the root.
        this.rootLayout.setTag(null);
        ((RelativeLayout) bindingMap[1]).setTag(null);
        // Registering the shimmer makes it a child of this binding; the check skips registration
        // when slot 2 came back empty.
        if (shimmerBinding != null) {
            setContainedBinding(shimmerBinding);
        }

        setRootTag(rootElement);
        // after bindings for child members are complete
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
        // The child's bindings run after this binding's flag is cleared, outside the lock.
        executeBindingsOn(shimmerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the shimmer counts as pending here, so a clean parent with a dirty child
        // still reports true.
        if (shimmerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // hasPendingBindings only tests for nonzero, so the 0x2 bit alone marks this binding
            // dirty.
            dirtyFlags = 0x2;
        }
        // The shimmer is invalidated before requestRebind, so the rebind that follows finds both
        // bindings dirty.
        shimmerBinding.invalidateAll();
        requestRebind();
    }
}
