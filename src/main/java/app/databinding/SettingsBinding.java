/*
 * Binds the settings layout, a scrolling screen of rows, text views, avatar images, a switch and a
 * card, found through an id table that names slots 1 to 46. Slot 0 is the NestedScrollView whose
 * tag is cleared. The constructor passes 32 of these views to ProfileBinding2 and stores nothing
 * itself apart from the dirty flag. The binding pass writes no view: executeBindings only clears
 * the flag that invalidateAll sets.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class SettingsBinding extends ProfileBinding2 {

    /**
     * Each key is a view id and each value is the array slot that view lands in. The 46 entries
     * give slots 1 to 46 in turn.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags;

    static {
        viewIdMap.put(2131428570, 1);
        viewIdMap.put(2131428573, 2);
        viewIdMap.put(2131428798, 3);
        viewIdMap.put(2131428799, 4);
        viewIdMap.put(2131427537, 5);
        viewIdMap.put(2131428102, 6);
        viewIdMap.put(2131428388, 7);
        viewIdMap.put(2131428577, 8);
        viewIdMap.put(2131427654, 9);
        viewIdMap.put(2131428802, 10);
        viewIdMap.put(2131428235, 11);
        viewIdMap.put(2131429006, 12);
        viewIdMap.put(2131427746, 13);
        viewIdMap.put(2131429005, 14);
        viewIdMap.put(2131428407, 15);
        viewIdMap.put(2131428426, 16);
        viewIdMap.put(2131428427, 17);
        viewIdMap.put(2131428874, 18);
        viewIdMap.put(2131427765, 19);
        viewIdMap.put(2131427767, 20);
        viewIdMap.put(2131427764, 21);
        viewIdMap.put(2131427766, 22);
        viewIdMap.put(2131427762, 23);
        viewIdMap.put(2131427763, 24);
        viewIdMap.put(2131428599, 25);
        viewIdMap.put(2131428593, 26);
        viewIdMap.put(2131428594, 27);
        viewIdMap.put(2131428706, 28);
        viewIdMap.put(2131428702, 29);
        viewIdMap.put(2131428705, 30);
        viewIdMap.put(2131428569, 31);
        viewIdMap.put(2131428567, 32);
        viewIdMap.put(2131428568, 33);
        viewIdMap.put(2131428827, 34);
        viewIdMap.put(2131428828, 35);
        viewIdMap.put(2131428829, 36);
        viewIdMap.put(2131427622, 37);
        viewIdMap.put(2131427619, 38);
        viewIdMap.put(2131427620, 39);
        viewIdMap.put(2131428953, 40);
        viewIdMap.put(2131428954, 41);
        viewIdMap.put(2131428246, 42);
        viewIdMap.put(2131428245, 43);
        viewIdMap.put(2131428243, 44);
        viewIdMap.put(2131428244, 45);
        viewIdMap.put(2131427785, 46);
    }

    public SettingsBinding(View root) {
        // 47 slots: slot 0 for the NestedScrollView plus the 46 table entries. The count must stay
        // above the largest index read, 46.
        this(root, mapBindings(root, 47, null, viewIdMap));
    }

    private SettingsBinding(View root, Object[] bindings) {
        // Arguments follow ProfileBinding2's parameter order, not slot order. Slot 37 comes first,
        // and slot 1, the MaterialCardView, is eighteenth. Changing the table means checking every
        // index here against its cast.
        super(null, root, (RelativeLayout) bindings[37], (TextView) bindings[39], (TextView) bindings[9], (RelativeLayout) bindings[19], (TextView) bindings[24], (TextView) bindings[21], (RelativeLayout) bindings[22], (TextView) bindings[46], (CircleImageView) bindings[6], (ImageView) bindings[11], (RelativeLayout) bindings[43], (TextView) bindings[45], (View) bindings[42], (TextView) bindings[7], (TextView) bindings[17], (RelativeLayout) bindings[31], (TextView) bindings[33], (MaterialCardView) bindings[1], (TextView) bindings[8], (TextView) bindings[27], (RelativeLayout) bindings[25], (RelativeLayout) bindings[28], (TextView) bindings[30], (RelativeLayout) bindings[3], (CircleImageView) bindings[4], (TextView) bindings[10], (RelativeLayout) bindings[34], (TextView) bindings[36], (SwitchCompat) bindings[18], (TextView) bindings[41], (TextView) bindings[14], (RelativeLayout) bindings[12]);
        // -1 sets every bit; invalidateAll below replaces it with 1.
        this.dirtyFlags = -1;
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass; no view is read or written.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value reports pending work, and with no nested bindings this flag alone
            // decides the result.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The flag is written under the lock, and the rebind is requested outside it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
