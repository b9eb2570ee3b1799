/*
 * Binds a title row through BaseTitleItemBinding, with three view IDs mapped to slots 1 to 3 and
 * no data variables. Its binding methods manage only a dirty flag held under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.BindingComponent;

public final class TitleItemBinding extends BaseTitleItemBinding {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131428240, 1);
        sparseIntArray.put(2131428864, 2);
        sparseIntArray.put(2131428866, 3);
    }

    /**
     * This constructor does no view mapping, tag clearing or invalidation. dirtyFlags therefore
     * starts at 0, and hasPendingBindings returns false until invalidateAll is called.
     */
    public TitleItemBinding(BindingComponent bindingComponent, View view, LinearLayout linearLayout, ImageView imageView, FrameLayout frameLayout, TextView textView) {
        super(bindingComponent, view, linearLayout, imageView, frameLayout, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view is written, so a binding pass only resets the flag to clean.
            this.dirtyFlags = 0;
        }
    }
}
