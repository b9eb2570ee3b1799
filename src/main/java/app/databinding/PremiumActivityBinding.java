/*
 * Binds a premium screen to ContainerBinding and nests a PremiumIconLayoutBinding for one included
 * layout. The public constructor maps fourteen slots using both the include table and the key
 * table. The private constructor passes slot 1 up as the container, takes the nested binding from
 * slot 2, registers it, and then marks everything dirty. Each call reaches both levels:
 * invalidateAll also dirties the nested binding, executeBindings runs it after clearing its own
 * flag, and hasPendingBindings is true if either level has work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import binding.BindingBase;

public final class PremiumActivityBinding extends ContainerBinding {
    public static final IncludedLayouts sIncludes;
    /**
     * Keys fill slots 3 to 13; with slots 0, 1 and 2 used by the root, the container and the
     * nested binding, 14 slots cover indices 0 to 13.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Replaced by 1 in the constructor's invalidateAll, so a new instance reports pending work.
     */
    public long mDirtyFlags = -1;
    /**
     * Must be set before invalidateAll runs, because invalidateAll and hasPendingBindings call it
     * directly and executeBindings passes it on.
     */
    public final PremiumIconLayoutBinding mPremiumIcon;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(14);
        sIncludes = includedLayouts;
        // One include entry whose binding lands in slot 2, as the constructor's cast to
        // PremiumIconLayoutBinding shows, which is why the key table starts at 3.
        includedLayouts.setIncludes(1, new String[]{"premium_icon_layout"}, new int[]{2}, new int[]{2131624340});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131428883, 3);
        sViewsWithIds.put(2131428258, 4);
        sViewsWithIds.put(2131428253, 5);
        sViewsWithIds.put(2131428151, 6);
        sViewsWithIds.put(2131428254, 7);
        sViewsWithIds.put(2131428213, 8);
        sViewsWithIds.put(2131427849, 9);
        sViewsWithIds.put(2131427562, 10);
        sViewsWithIds.put(2131428867, 11);
        sViewsWithIds.put(2131427603, 12);
        sViewsWithIds.put(2131428992, 13);
    }

    public PremiumActivityBinding(View view) {
        // Both tables go to mapBindings, so slots for plain views and for the nested binding come
        // from one pass over the view tree.
        this(view, BindingBase.mapBindings(view, 14, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private PremiumActivityBinding(View view, Object[] bindings) {
        super(null, view, (RelativeLayout) bindings[1]);
        TextView textView = (TextView) bindings[10];
        RecyclerView recyclerView = (RecyclerView) bindings[12];
        TextView textView2 = (TextView) bindings[9];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[6];
        LinearLayout linearLayout = (LinearLayout) bindings[8];
        TextView textView3 = (TextView) bindings[5];
        ShapeableImageView shapeableImageView = (ShapeableImageView) bindings[7];
        RelativeLayout relativeLayout2 = (RelativeLayout) bindings[4];
        TextView textView4 = (TextView) bindings[11];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[3];
        RecyclerView recyclerView2 = (RecyclerView) bindings[13];
        ((RelativeLayout) bindings[0]).setTag(null);
        PremiumIconLayoutBinding premiumIconLayoutBinding = (PremiumIconLayoutBinding) bindings[2];
        this.mPremiumIcon = premiumIconLayoutBinding;
        // Registers the nested binding only when slot 2 actually held one.
        if (premiumIconLayoutBinding != null) {
            setContainedBinding(premiumIconLayoutBinding);
        }
        this.container.setTag(null);
        setRootTag(view);
        // Must come after the mPremiumIcon assignment, since it calls mPremiumIcon.invalidateAll.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The nested binding is run after this level's flag is cleared, and outside the lock.
        executeBindingsOn(this.mPremiumIcon);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so flags of 0 here and 1 in the nested binding still return
        // true.
        if (this.mPremiumIcon.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Dirties the nested binding before this level requests its own rebind.
        this.mPremiumIcon.invalidateAll();
        requestRebind();
    }
}
