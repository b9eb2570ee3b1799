/*
 * Binds a premium content layout with an included premium-icon layout. mapBindings fills a 16-slot
 * array from includedLayouts and viewIdMap. The RelativeLayout in slot 1 becomes
 * RootContainerBinding's rootContainer, and the included binding in slot 2 is stored in
 * premiumIconBinding and linked with setContainedBinding. Each lifecycle call acts first on the
 * host's dirtyFlags under its lock and then forwards to premiumIconBinding, so host and include
 * are invalidated, checked and executed as one.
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

public final class PremiumContentBinding extends RootContainerBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;


    /**
     * Stored as a final field, unlike the views cast in the constructor, because invalidateAll,
     * hasPendingBindings and executeBindings all call into it.
     */
    public final PremiumIconLayoutBinding premiumIconBinding;

    /**
     * -1 at field initialization; the constructor's invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts = new IncludedLayouts(16);
        // The include sits inside the slot-1 view and fills slot 2.
        includedLayouts.setIncludes(1, new String[]{"premium_icon_layout"}, new int[]{2}, new int[]{2131624340});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131428883, 3);
        viewIdMap.put(2131428884, 4);
        viewIdMap.put(2131428882, 5);
        viewIdMap.put(2131428528, 6);
        viewIdMap.put(2131428227, 7);
        viewIdMap.put(2131428226, 8);
        viewIdMap.put(2131428228, 9);
        viewIdMap.put(2131428867, 10);
        viewIdMap.put(2131428552, 11);
        viewIdMap.put(2131428856, 12);
        viewIdMap.put(2131427788, 13);
        viewIdMap.put(2131427603, 14);
        viewIdMap.put(2131428992, 15);
    }

    public PremiumContentBinding(View view) {
        // 16 slots: the root, the include's parent and binding, then 13 mapped ids at slots 3 to
        // 15.
        this(view, mapBindings(view, 16, includedLayouts, viewIdMap));
    }

    // bindings holds the views found by mapBindings; index 0 is the root view.
    private PremiumContentBinding(View view, Object[] bindings) {
        super(null, view, (RelativeLayout) bindings[1]);

        // The casts below verify the slot types of the layout; none of these views is kept.
        final RecyclerView detailsMenu = (RecyclerView) bindings[14];
        final RecyclerView gstMenu = (RecyclerView) bindings[13];
        final ImageView detailsTime = (ImageView) bindings[8];
        final LinearLayout actionDetailTime = (LinearLayout) bindings[7];
        final TextView detailsTimeTv = (TextView) bindings[9];
        final ImageView ivSharePaper = (ImageView) bindings[6];
        final TextView paperName = (TextView) bindings[11];
        final TextView headerTitle = (TextView) bindings[12];
        final TextView timeAndPaperTv = (TextView) bindings[10];
        final ImageView detailsBackICon = (ImageView) bindings[5];
        final ConstraintLayout detailsTimeLayout = (ConstraintLayout) bindings[3];
        final ConstraintLayout paperNameLayout = (ConstraintLayout) bindings[4];
        final RecyclerView tryPlansRecyclerView = (RecyclerView) bindings[15];
        ((RelativeLayout) bindings[0]).setTag(null);
        this.premiumIconBinding = (PremiumIconLayoutBinding) bindings[2];
        // The contained-binding link is made only when mapBindings found the include.
        if (premiumIconBinding != null) {
            setContainedBinding(premiumIconBinding);
        }
        // Both the slot-0 root and the slot-1 rootContainer have their tags cleared before
        // setRootTag is called.
        this.rootContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Invalidation cascades to the include, so its pending state is set along with the host's.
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
        // Checked when the host flag is 0; the include's pending state then decides the answer.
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
        // Clears the host flag, then runs the include's pass through executeBindingsOn.
        executeBindingsOn(premiumIconBinding);
    }
}
