package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Only two slots: 0 is a RelativeLayout whose tag is cleared and 1 is the included shimmer
 * binding. No id map is used.
 */
public final class HomeShimmerBinding3 extends ShimmerBaseBinding {
    public static final androidx.media3.common.G_2 includes;

    static {
        includes = new androidx.media3.common.G_2(2);
        // Slot 1 here must stay the index the private constructor reads as the shimmer binding.
        includes.S(
            0,
            new String[] {"item_home_shimmer"},
            new int[] {1},
            new int[] {2131624164});
    }
    public long dirtyFlags = -1L;

    public HomeShimmerBinding3(final View rootElement) {
        // null for the id map, since slot 0 and the include cover both slots.
        this(rootElement,
            d0.f_2.v(rootElement, 2, includes, null));
    }
    private HomeShimmerBinding3(final View rootElement, final Object[] bindingMap) {
        super(null, rootElement,  (app.databinding.BaseShimmerBinding) bindingMap[1]
            );
        ((RelativeLayout) bindingMap[0]).setTag(null);

        if (shimmerBinding != null) {
            // The include's h is pointed at this binding before x and t run.
            shimmerBinding.h = this;
        }
        x(rootElement);
        // after bindings for child members are complete
        t();
    }

    @Override
    public final void p() {
        synchronized(this) {
                dirtyFlags = 0;
        }
        shimmerBinding.q();
    }

    @Override
    public final boolean s() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (shimmerBinding.s()) {
            return true;
        }
        return false;
    }

    @Override
    public final void t() {
        synchronized(this) {
            // 0x2 replaces any earlier bits instead of adding to them.
            dirtyFlags = 0x2;
        }
        // The include is reset before w runs for this binding.
        shimmerBinding.t();
        w();
    }
}
