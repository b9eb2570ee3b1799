/*
 * Wraps a RelativeLayout root around a single included item_home_shimmer layout, using two slots
 * (the root at 0 and the include at 1) and no view-id map. The shimmer binding goes to
 * ShimmerBaseBinding and is registered as a contained binding. From then on it is invalidated,
 * executed and checked for pending work together with this binding's own dirtyFlags.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;


public final class HomeShimmerBinding3 extends ShimmerBaseBinding {
    public static final IncludedLayouts includes;

    static {
        includes = new IncludedLayouts(2);
        // The include sits directly under slot 0, the root itself, and fills slot 1.
        includes.setIncludes(
            0,
            new String[] {"item_home_shimmer"},
            new int[] {1},
            new int[] {2131624164});
    }
    /**
     * Starts at -1 with all bits set, so hasPendingBindings is true; the constructor's
     * invalidateAll then sets it to 0x2, which is still nonzero.
     */
    public long dirtyFlags = -1L;

    public HomeShimmerBinding3(final View rootElement) {
        this(rootElement,
            binding.BindingBase.mapBindings(rootElement, 2, includes, null));
    }
    private HomeShimmerBinding3(final View rootElement, final Object[] bindingMap) {
        super(null, rootElement,  (app.databinding.BaseShimmerBinding) bindingMap[1]
            );
        ((RelativeLayout) bindingMap[0]).setTag(null);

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
        executeBindingsOn(shimmerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (shimmerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2;
        }
        shimmerBinding.invalidateAll();
        // The shimmer is invalidated before the rebind request, so both bindings are dirty when
        // the rebind runs.
        requestRebind();
    }
}
