/*
 * Binds an eighteen-slot premium screen with one included layout. The static block records the
 * inclusion, whose binding occupies slot 2, and maps ids to slots 3 to 17. The private constructor
 * passes the slot-1 RelativeLayout to BaseRelativeBinding2, stores the slot-2
 * PremiumIconLayoutBinding in premiumIconBinding, attaches it as contained when it is non-null,
 * clears the tags on the slot-0 view and container, links the root and invalidates. The lifecycle
 * methods cascade: invalidateAll writes 1 and invalidates the nested binding, executeBindings
 * resets the flag and executes it, and hasPendingBindings checks its own flag and then the nested
 * one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class PremiumHomeBinding extends BaseRelativeBinding2 {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    /**
     * Final and set once from slot 2; all three lifecycle methods dereference it.
     */
    public final PremiumIconLayoutBinding premiumIconBinding;
    public long dirtyFlags = -1L;

    public PremiumHomeBinding(View view) {
        this(view, binding.BindingBase.mapBindings(view, 18, includes, viewsWithIds));
    }

    private PremiumHomeBinding(View view, Object[] os) {
        // Only slot 1 reaches the superclass; the other slots are just type-checked by the casts
        // below.
        super(null, view, (RelativeLayout) os[1]);
        ImageView backgroundImage = (ImageView) os[6];
        RecyclerView bannerRecyclerView = (RecyclerView) os[16];
        ImageView arrowImage = (ImageView) os[11];
        LinearLayout buttonLayout = (LinearLayout) os[10];
        TextView descriptionText = (TextView) os[12];
        TextView titleText = (TextView) os[5];
        RelativeLayout headerLayout = (RelativeLayout) os[4];
        ImageView iconImage = (ImageView) os[9];
        TextView subtitleText = (TextView) os[14];
        RelativeLayout containerLayout = (RelativeLayout) os[1];
        TextView priceText = (TextView) os[15];
        TextView actionText = (TextView) os[13];
        ImageView closeImage = (ImageView) os[8];
        ConstraintLayout contentLayout = (ConstraintLayout) os[3];
        ConstraintLayout footerLayout = (ConstraintLayout) os[7];
        RecyclerView featureRecyclerView = (RecyclerView) os[17];
        
        RelativeLayout rootLayout = (RelativeLayout) os[0];

        rootLayout.setTag(null);

        PremiumIconLayoutBinding iconBinding = (PremiumIconLayoutBinding) os[2];
        // Assigned before invalidateAll at the end of the constructor, because that method calls
        // premiumIconBinding.invalidateAll().
        premiumIconBinding = iconBinding;
        if (iconBinding != null) {
            setContainedBinding(iconBinding);
        }
        // Uses the inherited container field, whose tag is cleared after the nested binding is
        // attached.
        container.setTag(null);
        
        setRootTag(view);
        invalidateAll();
    }


    static {
        // Sized 18, the same as the slot count used by mapBindings.
        IncludedLayouts g_2 = new IncludedLayouts(18);
        includes = g_2;
        // The inclusion goes under index 1 with target slot 2; the final array holds the included
        // layout id.
        g_2.setIncludes(1,
                new String[]{"premium_icon_layout"},
                new int[]{2}, new int[]{2131624340});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Slots 3 to 17; none of slots 0 to 2 appears here.
        sparseIntArray.put(2131428883, 3);
        sparseIntArray.put(2131428258, 4);
        sparseIntArray.put(2131428253, 5);
        sparseIntArray.put(2131427441, 6);
        sparseIntArray.put(2131428884, 7);
        sparseIntArray.put(2131428882, 8);
        sparseIntArray.put(2131428528, 9);
        sparseIntArray.put(2131428227, 10);
        sparseIntArray.put(2131428226, 11);
        sparseIntArray.put(2131428228, 12);
        sparseIntArray.put(2131428867, 13);
        sparseIntArray.put(2131428552, 14);
        sparseIntArray.put(2131428856, 15);
        sparseIntArray.put(2131427603, 16);
        sparseIntArray.put(2131428992, 17);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Executes the nested binding in the same call, after the own flag is reset.
        executeBindingsOn(premiumIconBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked only when the own flag is 0; a dirty nested binding alone makes this return
        // true.
        if (premiumIconBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Invalidates the nested binding before requestRebind, so both levels are dirty when the
        // rebind is requested.
        premiumIconBinding.invalidateAll();
        requestRebind();
    }


}
