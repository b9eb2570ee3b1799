/*
 * Binds a search form layout with an image header, labels, six text-input fields and a bottom
 * container. mapBindings fills eighteen slots from the root using a seventeen-entry id table.
 * Sixteen views go to BaseFormBinding, and the base's main view has its tag cleared. A single
 * dirty bit then tracks bind state: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import binding.BindingBase;

public final class SearchFormBinding extends BaseFormBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Becomes 1 when the constructor calls invalidateAll; -1 is never observed after construction.
     */
    public long mDirtyFlags = -1L;

    static {
        // view ids and their slots in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131427457, 1);
        sViewsWithIds.put(2131428731, 2);
        sViewsWithIds.put(2131428468, 3);
        sViewsWithIds.put(2131428343, 4);
        sViewsWithIds.put(2131428341, 5);
        sViewsWithIds.put(2131428460, 6);
        sViewsWithIds.put(2131428461, 7);
        // The six input fields sit in consecutive slots 6–11.
        sViewsWithIds.put(2131428462, 8);
        sViewsWithIds.put(2131428463, 9);
        sViewsWithIds.put(2131428464, 10);
        sViewsWithIds.put(2131428465, 11);
        sViewsWithIds.put(2131428466, 12);
        sViewsWithIds.put(2131428467, 13);
        sViewsWithIds.put(2131428693, 14);
        sViewsWithIds.put(2131428857, 15);
        sViewsWithIds.put(2131428952, 16);
        sViewsWithIds.put(2131428624, 17);
    }

    public SearchFormBinding(View root) {
        // 18 = root slot 0 plus id slots 1–17.
        this(root, BindingBase.mapBindings(root, 18, null, sViewsWithIds));
    }

    private SearchFormBinding(View root, Object[] views) {
        // Order follows BaseFormBinding's parameters. The root FrameLayout (views[0]) is the
        // second view, slots 6–11 are passed as the six TextInputEditText fields in order, and
        // slots 5 and 12 are left out.
        super(null, root, (ImageView) views[1], (FrameLayout) views[0], (TextView) views[4], (TextInputEditText) views[6], (TextInputEditText) views[7], (TextInputEditText) views[8], (TextInputEditText) views[9], (TextInputEditText) views[10], (TextInputEditText) views[11], (TextView) views[13],
                (TextView) views[3], (TextView) views[17], (TextView) views[14], (TextView) views[2], (TextView) views[15],
                (RelativeLayout) views[16]);
        // bound but not kept by this binding
        RelativeLayout relativeLayout = (RelativeLayout) views[5];
        LinearLayout linearLayout = (LinearLayout) views[12];

        // Clears the tag on the base's main field before the root is tagged.
        main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only while invalidateAll's bit has not been cleared by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after setting the bit, so the form already reports pending work.
        requestRebind();
    }
}
