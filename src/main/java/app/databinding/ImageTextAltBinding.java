/*
 * Holds a header layout's views, handed in directly to ItemHeaderBaseBinding, together with a
 * dirtyFlags word and no bound variables. The constructor neither sets dirtyFlags nor calls
 * invalidateAll, so the flags start at 0. hasPendingBindings stays false until invalidateAll sets
 * them to 1, and executeBindings only resets them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ImageTextAltBinding extends ItemHeaderBaseBinding {
    /**
     * Id-to-slot table for slots 1 to 4; the constructor here takes its views as arguments instead
     * of mapping them.
     */
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;

    static {
        // view ids mapped to their slot in the bound views array
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131428240, 1);
        viewIndexes.put(2131428864, 2);
        viewIndexes.put(2131428861, 3);
        viewIndexes.put(2131428691, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // The lock keeps this write ordered with the read in hasPendingBindings and the reset in
        // executeBindings.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Does not call invalidateAll, so a new instance reports no pending bindings.
     */
    public ImageTextAltBinding(binding.BindingComponent bindingComponent, View view, LinearLayout linearLayout, ImageView imageView, ImageView imageView2, TextView textView, FrameLayout frameLayout) {
        super(bindingComponent, view, linearLayout, imageView, imageView2, textView, frameLayout);
    }
}
