/*
 * Binds a six-slot card layout. The private constructor passes slot 4 as title, slot 0 as
 * container, slot 3 as subtitle, slot 2 as caption and slot 5 as footer to CardBaseBinding, then
 * clears the container's tag, links the root and invalidates. dirtyFlags is set to 1 by
 * invalidateAll, cleared by executeBindings without any view update, and read by
 * hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public final class CardBinding extends CardBaseBinding {
    /**
     * Ids for slots 1 to 5; slot 0, which becomes container, is not listed.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    public CardBinding(View view) {
        this(view, binding.BindingBase.mapBindings(view, 6, null, viewsWithIds));
    }

    private CardBinding(View view, Object[] os) {
        // The argument order follows CardBaseBinding's parameters, so slot 4 becomes title and
        // slot 5 becomes footer.
        super(null, view, (TextView) os[4], (FrameLayout) os[0], (TextView) os[3], (TextView) os[2], (TextView) os[5]);
        TextView title = (TextView) os[4];
        FrameLayout container = (FrameLayout) os[0];
        ImageView image = (ImageView) os[1];
        // container holds the slot-0 view, so this clears that view's tag before setRootTag runs.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }



    static {
        
        SparseIntArray sparseIntArray = viewsWithIds;
        sparseIntArray.put(2131428102, 1);
        sparseIntArray.put(2131428726, 2);
        sparseIntArray.put(2131428343, 3);
        sparseIntArray.put(2131427654, 4);
        sparseIntArray.put(2131428733, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }


}
