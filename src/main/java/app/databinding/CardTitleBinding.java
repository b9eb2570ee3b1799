package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public final class CardTitleBinding extends CardViewBinding {
    /**
     * Only slots 1 and 2 are listed here, since slot 0 is the root CardView itself.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * -1 sets every bit until invalidateAll() or executeBindings() overwrite it.
     */
    public long dirtyFlags = -1L;
    static {
        viewIdMap.put(2131428782, 1);
        viewIdMap.put(2131428781, 2);
    }

    /**
     * 3 is the slot count: one more than the highest slot, 2, that the private constructor reads.
     */
    public CardTitleBinding(final View rootElement) {
        this(rootElement,
            binding.BindingBase.mapBindings(rootElement, 3, null, viewIdMap));
    }
    private CardTitleBinding(final View rootElement, final Object[] bindingMap) {
        super(null, rootElement,  (androidx.cardview.widget.CardView) bindingMap[0]
            );
        // the remaining bound views are only type-checked
        final TextView bodyText = (TextView) bindingMap[2];
        final TextView titleText = (TextView) bindingMap[1];
        // cardView is inherited from CardViewBinding; its tag is cleared before setRootTag tags
        // the root.
        cardView.setTag(null);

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
