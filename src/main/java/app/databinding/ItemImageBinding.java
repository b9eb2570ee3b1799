/*
 * Binds a card item layout. The public constructor maps the root into five slots, and the private
 * one hands slots 1 to 4 to the ItemCardBinding3 fields, clears the root's tag and tags the root.
 * One dirty bit tracks state: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ItemImageBinding extends ItemCardBinding3 {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * -1 sets every bit until invalidateAll() or executeBindings() overwrite it.
     */
    public long dirtyFlags = -1L;
    static {
        viewIdMap.put(2131427667, 1);
        viewIdMap.put(2131428240, 2);
        viewIdMap.put(2131428861, 3);
        viewIdMap.put(2131428685, 4);
    }

    public ItemImageBinding(final View rootElement) {
        // 5 is one more than the highest slot read, 4.
        this(rootElement,
            binding.BindingBase.mapBindings(rootElement, 5, null, viewIdMap));
    }
    private ItemImageBinding(final View rootElement, final Object[] bindingMap) {
        // Slot order differs from field order: thumbView takes slot 4 and labelView takes slot 3.
        super(null, rootElement,  (RelativeLayout) bindingMap[1],
            (ImageView) bindingMap[2],
            (ImageView) bindingMap[4],
            (TextView) bindingMap[3]
            );
        ((RelativeLayout) bindingMap[0]).setTag(null);

        setRootTag(rootElement);
        // after bindings for child members are complete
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
