/*
 * Binds a card layout, keeping only the CardView held in slot 0 of the mapped array. A single
 * dirty flag tracks pending work: invalidateAll sets it and calls requestRebind, executeBindings
 * clears it, and hasPendingBindings tests it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

public final class CardTextBinding extends CardViewBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIdMap.put(2131428782, 1);
        viewIdMap.put(2131428781, 2);
    }

    public CardTextBinding(View root) {
        this(root, mapBindings(root, 3, null, viewIdMap));
    }

    private CardTextBinding(View root, Object[] bindings) {
        super(null, root, (CardView) bindings[0]);
        this.dirtyFlags = -1;
        // cardView is the parent's field, already set by super from slot 0, so this clears the tag
        // on that same view.
        cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
