/*
 * Binds a list screen whose root is a RelativeLayout. The public constructor maps the root into a
 * seven-slot array, and the private one casts slots 1 to 6 to their view types, clears the root's
 * tag, tags the root and marks the binding dirty. HomeBaseBinding receives 0, the root and null
 * rather than any mapped view. The three overrides share dirtyFlags under the instance lock:
 * invalidateAll sets 0x1 and requests a rebind, and executeBindings sets it back to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ChannelListAltBinding extends HomeBaseBinding {
    /**
     * These ids fill slots 1 to 6; slot 0 is the root and needs no entry.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * -1 sets every bit, so hasPendingBindings() reports true until invalidateAll() or executeBindings() overwrite it.
     */
    public long dirtyFlags = -1L;
    static {
        viewIdMap.put(2131428883, 1);
        viewIdMap.put(2131428258, 2);
        viewIdMap.put(2131428253, 3);
        viewIdMap.put(2131427441, 4);
        viewIdMap.put(2131427603, 5);
        viewIdMap.put(2131428992, 6);
    }

    public ChannelListAltBinding(final View rootElement) {
        // 7 is one more than the highest slot, 6, that the private constructor reads.
        this(rootElement,
            binding.BindingBase.mapBindings(rootElement, 7, null, viewIdMap));
    }
    private ChannelListAltBinding(final View rootElement, final Object[] bindingMap) {
        super(0, rootElement, null);
        // the remaining bound views are only type-checked
        final ImageView iconImage = (ImageView) bindingMap[4];
        final RecyclerView itemList = (RecyclerView) bindingMap[5];
        final TextView titleText = (TextView) bindingMap[3];
        final RelativeLayout titleLayout = (RelativeLayout) bindingMap[2];
        final ConstraintLayout contentLayout = (ConstraintLayout) bindingMap[1];
        final RecyclerView extraList = (RecyclerView) bindingMap[6];
        ((RelativeLayout) bindingMap[0]).setTag(null);
        setRootTag(rootElement);
        invalidateAll();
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
