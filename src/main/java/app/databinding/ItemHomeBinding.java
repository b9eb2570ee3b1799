/*
 * Binds an item layout that has no included layouts and no variables. The public constructor maps
 * 14 slots through viewsWithIds. The private one gives five views to ItemHomeBindingBase,
 * type-checks nine more, clears the footerLayout tag and ends with invalidateAll. executeBindings
 * only resets dirtyFlags, and hasPendingBindings reports whether it is nonzero, so each new
 * instance has a bind pending until its first executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;

public final class ItemHomeBinding extends ItemHomeBindingBase {
    public static final SparseIntArray viewsWithIds;
    /**
     * Set to 1 by invalidateAll and to 0 by executeBindings.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public ItemHomeBinding(View view) {
        // Fourteen slots: slot 0 for footerLayout and slots 1 to 13 from the ID table.
        this(view, BindingBase.mapBindings(view, 14, null, viewsWithIds));
    }

    private ItemHomeBinding(View view, Object[] bindings) {
        // Slot 2 becomes leftFrame, slot 8 rightFrame, slot 4 infoLayout, slot 5 labelView and
        // slot 0 footerLayout.
        super(null, view, (FrameLayout) bindings[2], (FrameLayout) bindings[8], (RelativeLayout) bindings[4], (TextView) bindings[5], (RelativeLayout) bindings[0]);
        // Replaced with 1 by the invalidateAll call at the end of the constructor.
        this.dirtyFlags = -1;
        // Type checks for the bound views that get no field
        RelativeLayout relativeAt1 = (RelativeLayout) bindings[1];
        RecyclerView recyclerAt10 = (RecyclerView) bindings[10];
        RelativeLayout relativeAt7 = (RelativeLayout) bindings[7];
        ImageView imageAt13 = (ImageView) bindings[13];
        ImageView imageAt6 = (ImageView) bindings[6];
        ImageView imageAt12 = (ImageView) bindings[12];
        RelativeLayout relativeAt9 = (RelativeLayout) bindings[9];
        LinearLayout linearAt11 = (LinearLayout) bindings[11];
        RelativeLayout relativeAt3 = (RelativeLayout) bindings[3];
        this.footerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that executeBindings and invalidateAll hold when
            // they write it.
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
        sparseIntArray.put(2131427418, 1);
        sparseIntArray.put(2131427414, 2);
        sparseIntArray.put(2131428910, 3);
        sparseIntArray.put(2131427613, 4);
        sparseIntArray.put(2131427614, 5);
        sparseIntArray.put(2131427945, 6);
        sparseIntArray.put(2131427598, 7);
        sparseIntArray.put(2131427600, 8);
        sparseIntArray.put(2131428713, 9);
        sparseIntArray.put(2131427486, 10);
        sparseIntArray.put(2131428715, 11);
        sparseIntArray.put(2131428712, 12);
        sparseIntArray.put(2131427629, 13);
    }
}
