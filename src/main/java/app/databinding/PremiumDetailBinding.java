/*
 * Binds a premium detail layout that embeds the premium-icon include. mapBindings fills 18 slots
 * from includedLayouts and viewIdMap. The slot-1 RelativeLayout goes to BaseRelativeBinding2, and
 * the included binding in slot 2 is kept in premiumIconBinding and linked as a contained binding.
 * Many ids match PremiumContentBinding's, but some land in different slots, so the two maps cannot
 * be swapped. Lifecycle calls update the host's lock-guarded dirtyFlags first, then forward to
 * premiumIconBinding.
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

public final class PremiumDetailBinding extends BaseRelativeBinding2 {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;


    /**
     * Kept as a field because all three lifecycle overrides forward to it.
     */
    public final PremiumIconLayoutBinding premiumIconBinding;

    /**
     * Overwritten with 1 by the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts = new IncludedLayouts(18);
        // One include under the slot-1 view, filling slot 2.
        includedLayouts.setIncludes(1, new String[]{"premium_icon_layout"}, new int[]{2}, new int[]{2131624340});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131428883, 3);
        viewIdMap.put(2131428258, 4);
        viewIdMap.put(2131428253, 5);
        viewIdMap.put(2131427441, 6);
        viewIdMap.put(2131428884, 7);
        viewIdMap.put(2131428882, 8);
        viewIdMap.put(2131428528, 9);
        viewIdMap.put(2131428227, 10);
        viewIdMap.put(2131428226, 11);
        viewIdMap.put(2131428228, 12);
        viewIdMap.put(2131428867, 13);
        viewIdMap.put(2131428552, 14);
        viewIdMap.put(2131428856, 15);
        viewIdMap.put(2131427603, 16);
        viewIdMap.put(2131428992, 17);
    }

    public PremiumDetailBinding(View view) {
        // 18 slots: root, include parent, include binding, and 15 ids at slots 3 to 17.
        this(view, mapBindings(view, 18, includedLayouts, viewIdMap));
    }

    // bindings holds the views found by mapBindings; index 0 is the root view.
    private PremiumDetailBinding(View view, Object[] bindings) {
        super(null, view, (RelativeLayout) bindings[1]);

        // Each cast checks that the layout's view at that slot has the expected type; the locals
        // are discarded.
        final ImageView detailsBack = (ImageView) bindings[6];
        final RecyclerView detailsMenu = (RecyclerView) bindings[16];
        final ImageView detailsTime = (ImageView) bindings[11];
        final LinearLayout actionDetailTime = (LinearLayout) bindings[10];
        final TextView detailsTimeTv = (TextView) bindings[12];
        final TextView detailHeadlineTv = (TextView) bindings[5];
        final RelativeLayout detailPaperTv = (RelativeLayout) bindings[4];
        final ImageView ivSharePaper = (ImageView) bindings[9];
        final TextView paperName = (TextView) bindings[14];
        final TextView headerTitle = (TextView) bindings[15];
        final TextView timeAndPaperTv = (TextView) bindings[13];
        final ImageView detailsBackICon = (ImageView) bindings[8];
        final ConstraintLayout detailsTimeLayout = (ConstraintLayout) bindings[3];
        final ConstraintLayout paperNameLayout = (ConstraintLayout) bindings[7];
        final RecyclerView tryPlansRecyclerView = (RecyclerView) bindings[17];
        ((RelativeLayout) bindings[0]).setTag(null);
        this.premiumIconBinding = (PremiumIconLayoutBinding) bindings[2];
        // The link to the include is made only if the include was mapped.
        if (premiumIconBinding != null) {
            setContainedBinding(premiumIconBinding);
        }
        // container is the slot-1 view passed to the base constructor; its tag is cleared like the
        // root's.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The include is invalidated along with the host.
        premiumIconBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Consulted once the host flag reads 0, outside the lock.
        if (premiumIconBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // The host's flag is cleared before the include's pass runs through executeBindingsOn.
        executeBindingsOn(premiumIconBinding);
    }
}
