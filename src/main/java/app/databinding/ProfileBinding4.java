/*
 * Binds a profile screen whose root is a NestedScrollView at slot 0. The public constructor maps
 * 47 slots using the id table, which fills slots 1 to 46. The private constructor casts a chosen
 * subset of those slots, in the exact order ProfileBinding2's constructor expects, into its typed
 * fields. No include table is passed, and the three binding methods act only on this binding's own
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;

import binding.BindingBase;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileBinding4 extends ProfileBinding2 {
    /**
     * The initializer runs after super() returns, so -1 is in place only until invalidateAll in
     * the constructor body replaces it with 0x1.
     */
    public long mDirtyFlags = -1;

    // View id -> slot in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131428570, 1);
        sViewsWithIds.put(2131428573, 2);
        sViewsWithIds.put(2131428798, 3);
        sViewsWithIds.put(2131428799, 4);
        sViewsWithIds.put(2131427537, 5);
        sViewsWithIds.put(2131428102, 6);
        sViewsWithIds.put(2131428388, 7);
        sViewsWithIds.put(2131428577, 8);
        sViewsWithIds.put(2131427654, 9);
        sViewsWithIds.put(2131428802, 10);
        sViewsWithIds.put(2131428235, 11);
        sViewsWithIds.put(2131429006, 12);
        sViewsWithIds.put(2131427746, 13);
        sViewsWithIds.put(2131429005, 14);
        sViewsWithIds.put(2131428407, 15);
        sViewsWithIds.put(2131428426, 16);
        sViewsWithIds.put(2131428427, 17);
        sViewsWithIds.put(2131428874, 18);
        sViewsWithIds.put(2131427765, 19);
        sViewsWithIds.put(2131427767, 20);
        sViewsWithIds.put(2131427764, 21);
        sViewsWithIds.put(2131427766, 22);
        sViewsWithIds.put(2131427762, 23);
        sViewsWithIds.put(2131427763, 24);
        sViewsWithIds.put(2131428599, 25);
        sViewsWithIds.put(2131428593, 26);
        sViewsWithIds.put(2131428594, 27);
        sViewsWithIds.put(2131428706, 28);
        sViewsWithIds.put(2131428702, 29);
        sViewsWithIds.put(2131428705, 30);
        sViewsWithIds.put(2131428569, 31);
        sViewsWithIds.put(2131428567, 32);
        sViewsWithIds.put(2131428568, 33);
        sViewsWithIds.put(2131428827, 34);
        sViewsWithIds.put(2131428828, 35);
        sViewsWithIds.put(2131428829, 36);
        sViewsWithIds.put(2131427622, 37);
        sViewsWithIds.put(2131427619, 38);
        sViewsWithIds.put(2131427620, 39);
        sViewsWithIds.put(2131428953, 40);
        sViewsWithIds.put(2131428954, 41);
        sViewsWithIds.put(2131428246, 42);
        sViewsWithIds.put(2131428245, 43);
        sViewsWithIds.put(2131428243, 44);
        sViewsWithIds.put(2131428244, 45);
        sViewsWithIds.put(2131427785, 46);
    }


    public ProfileBinding4(View root) {
        // The 47 slots are slot 0 plus the 46 ids listed, and no include table is given.
        this(root, BindingBase.mapBindings(root, 47, null, sViewsWithIds));
    }

    private ProfileBinding4(View root, Object[] bindings) {
        // For example, the first argument is slot 37 cast to RelativeLayout and the last is slot
        // 12. Reordering these casts would assign views to the wrong superclass fields or throw
        // ClassCastException. Slot 42 is passed as a plain View, so any view type fits there.
        super(null, root, (RelativeLayout) bindings[37], (TextView) bindings[39], (TextView) bindings[9],
                (RelativeLayout) bindings[19], (TextView) bindings[24], (TextView) bindings[21],
                (RelativeLayout) bindings[22], (TextView) bindings[46], (CircleImageView) bindings[6],
                (ImageView) bindings[11], (RelativeLayout) bindings[43], (TextView) bindings[45],
                (View) bindings[42], (TextView) bindings[7], (TextView) bindings[17], (RelativeLayout) bindings[31],
                (TextView) bindings[33], (MaterialCardView) bindings[1], (TextView) bindings[8],
                (TextView) bindings[27], (RelativeLayout) bindings[25], (RelativeLayout) bindings[28],
                (TextView) bindings[30], (RelativeLayout) bindings[3], (CircleImageView) bindings[4],
                (TextView) bindings[10], (RelativeLayout) bindings[34], (TextView) bindings[36],
                (SwitchCompat) bindings[18], (TextView) bindings[41], (TextView) bindings[14],
                (RelativeLayout) bindings[12]);
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Called after every field is set, which leaves the new binding marked as pending.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;

        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending work, and there is no child binding to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is reset and no view property is written, so hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
