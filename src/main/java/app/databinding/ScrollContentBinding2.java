/*
 * Binds a NestedScrollView layout from a component, root and scroll view that are passed straight
 * to ScrollContentBinding rather than read from a mapped array. One dirty bit drives the three
 * binding overrides.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public final class ScrollContentBinding2 extends ScrollContentBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(2131427667, 1);
        viewIdMap.put(2131428551, 2);
        viewIdMap.put(2131428615, 3);
    }
    /**
     * This field has no initializer and the constructor never calls invalidateAll, so it starts at
     * 0 and hasPendingBindings returns false until invalidateAll sets 0x1 and requests a rebind.
     */
    public long dirtyFlags;

    public ScrollContentBinding2(final binding.BindingComponent bindingComponent, final View rootElement,
            final NestedScrollView scrollView) {
        super(bindingComponent, rootElement, scrollView);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }
}
