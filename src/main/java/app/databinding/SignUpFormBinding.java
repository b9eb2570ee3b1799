/*
 * Form binding over BaseFormBinding2 that receives its views already resolved and forwards them
 * unchanged to the superclass. Its own additions are a table assigning keys to slots and a dirty
 * flag guarded by a lock on this binding. invalidateAll sets the flag to 1 and requests a rebind,
 * executeBindings resets it to 0 and updates no view, and hasPendingBindings reports whether it is
 * nonzero.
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

public final class SignUpFormBinding extends BaseFormBinding2 {
    /**
     * Assigns nineteen keys to slots 1 to 19, one each, leaving slot 0 unassigned.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * No initializer and no invalidateAll in the constructor, so it starts at 0 and nothing is
     * pending until invalidateAll is first called.
     */
    public long mDirtyFlags;

    static {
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

    @Override
    public final void executeBindings() {
        // The same lock as invalidateAll guards this reset, so the 64-bit flag is never seen
        // half-written; no view changes here.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        // Example: 0 becomes 1, so hasPendingBindings is true until the next executeBindings;
        // requestRebind is called outside the lock.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public SignUpFormBinding(BindingComponent bindingComponent, View view, TextView textView, ImageView imageView, View view2, LinearLayout linearLayout, FrameLayout frameLayout, LinearLayout linearLayout2, TextView textView2, TextView textView3, EditText editText, RelativeLayout relativeLayout, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, View view3) {
        // All eighteen arguments pass straight to BaseFormBinding2 in the same order, so this
        // signature must track that superclass constructor.
        super(bindingComponent, view, textView, imageView, view2, linearLayout, frameLayout, linearLayout2, textView2, textView3, editText, relativeLayout, textView4, textView5, textView6, textView7, textView8, view3);
    }
}
