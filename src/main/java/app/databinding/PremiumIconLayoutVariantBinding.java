/*
 * Binds the same three-slot frame as PremiumIconLayoutBinding, with the same ID table. The public
 * constructor maps the slots. The private one gives the image in slot 1 and the text view in slot
 * 2 to IconLabelBinding, stores slot 0 as rootLayout, clears its tag and calls invalidateAll. No
 * variables are bound, so executeBindings only zeroes dirtyFlags, which hasPendingBindings
 * compares with 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import binding.BindingBase;

public final class PremiumIconLayoutVariantBinding extends IconLabelBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    /**
     * The frame from slot 0, which is the only view this subclass stores itself.
     */
    public final FrameLayout rootLayout;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public PremiumIconLayoutVariantBinding(View view) {
        this(view, BindingBase.mapBindings(view, 3, null, viewsWithIds));
    }

    private PremiumIconLayoutVariantBinding(View view, Object[] bindings) {
        super(null, view, (ImageView) bindings[1], (TextView) bindings[2]);
        this.dirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        setRootTag(view);
        // Runs last and leaves dirtyFlags at 1, so a new instance has a bind pending.
        invalidateAll();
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

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428562, 1);
        sparseIntArray.put(2131428565, 2);
    }
}
