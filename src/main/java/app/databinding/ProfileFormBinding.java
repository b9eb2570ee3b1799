/*
 * Form binding that passes eighteen supplied views and the component straight to BaseFormBinding2,
 * and keeps one dirty flag of its own. Nothing is mapped here because the caller supplies every
 * view, and executeBindings does nothing beyond clearing the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.BindingComponent;

public final class ProfileFormBinding extends BaseFormBinding2 {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at 0 because the constructor neither sets it nor calls invalidateAll, so
     * hasPendingBindings is false until the first invalidateAll sets it to 1.
     */
    public long mDirtyFlags;

    @Override // binding.BindingBase
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // binding.BindingBase
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        // Pairs view ids with slots 1 to 19; slot 0 is not listed.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428102, 1);
        sViewsWithIds.put(2131428731, 2);
        sViewsWithIds.put(2131427605, 3);
        sViewsWithIds.put(2131428343, 4);
        sViewsWithIds.put(2131428341, 5);
        sViewsWithIds.put(2131428109, 6);
        sViewsWithIds.put(2131428917, 7);
        sViewsWithIds.put(2131428970, 8);
        sViewsWithIds.put(2131428339, 9);
        sViewsWithIds.put(2131427621, 10);
        sViewsWithIds.put(2131428336, 11);
        sViewsWithIds.put(2131428624, 12);
        sViewsWithIds.put(2131427830, 13);
        sViewsWithIds.put(2131428238, 14);
        sViewsWithIds.put(2131428458, 15);
        sViewsWithIds.put(2131428239, 16);
        sViewsWithIds.put(2131428746, 17);
        sViewsWithIds.put(2131428018, 18);
        sViewsWithIds.put(2131427946, 19);
    }

    /**
     * Arguments pass through by position, so the three View, two LinearLayout and eight TextView
     * positions must match BaseFormBinding2's parameter order exactly.
     */
    public ProfileFormBinding(BindingComponent bindingComponent, View view, TextView textView, ImageView imageView, View view2, LinearLayout linearLayout, FrameLayout frameLayout, LinearLayout linearLayout2, TextView textView2, TextView textView3, EditText editText, RelativeLayout relativeLayout, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, View view3) {
        super(bindingComponent, view, textView, imageView, view2, linearLayout, frameLayout, linearLayout2, textView2, textView3, editText, relativeLayout, textView4, textView5, textView6, textView7, textView8, view3);
    }

    @Override // binding.BindingBase
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The read happens under the same lock as the writes, so a flag set by invalidateAll
            // on another thread is seen here.
            return this.mDirtyFlags != 0;
        }
    }
}
