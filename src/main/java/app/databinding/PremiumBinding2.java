/*
 * Binds a premium layout that embeds one included icon layout. Fifteen slots are mapped: 0 is the
 * root, 1 the RelativeLayout holding the include, 2 the include's binding, and 3–14 twelve views
 * found by id. Only slots 1 and 5 go to ViewBindingWithViews, and the include's binding is kept in
 * premiumBinding. invalidateAll, executeBindings and hasPendingBindings each act on both this
 * binding's dirty bit and premiumBinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;

public final class PremiumBinding2 extends ViewBindingWithViews {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Replaced by 1 when the constructor finishes with invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Binding of the included icon layout, read from slot 2.
     */
    public final IconLabelBinding premiumBinding;

    static {
        // the premium icon layout goes to slot 2, inside the view at slot 1
        sIncludes = new IncludedLayouts(15);
        sIncludes.setIncludes(1, new String[]{"premium_icon_layout"}, new int[]{2}, new int[]{2131624340});
        // Ids start at slot 3 because slots 0–2 are taken by the root, the include's parent and
        // the include itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428883, 3);
        sViewsWithIds.put(2131428073, 4);
        sViewsWithIds.put(2131428967, 5);
        sViewsWithIds.put(2131428865, 6);
        sViewsWithIds.put(2131428884, 7);
        sViewsWithIds.put(2131428882, 8);
        sViewsWithIds.put(2131428528, 9);
        sViewsWithIds.put(2131428867, 10);
        sViewsWithIds.put(2131428552, 11);
        sViewsWithIds.put(2131428856, 12);
        sViewsWithIds.put(2131427603, 13);
        sViewsWithIds.put(2131428992, 14);
    }

    public PremiumBinding2(final View root) {
        // 15 = root slot 0 + parent slot 1 + include slot 2 + twelve id slots (3–14), the same
        // count given to IncludedLayouts.
        this(root, BindingBase.mapBindings(root, 15, sIncludes, sViewsWithIds));
    }

    private PremiumBinding2(final View root, final Object[] views) {
        // Only slot 1, as a RelativeLayout, and slot 5, as a plain View, go to the base
        // constructor.
        super(null, root, (RelativeLayout) views[1], (View) views[5]);
        // bound but not kept by this binding
        RecyclerView recyclerView13 = (RecyclerView) views[13];
        TextView textView4 = (TextView) views[4];
        ImageView imageView9 = (ImageView) views[9];
        TextView textView11 = (TextView) views[11];
        TextView textView12 = (TextView) views[12];
        RecyclerView recyclerView6 = (RecyclerView) views[6];
        TextView textView10 = (TextView) views[10];
        ImageView imageView8 = (ImageView) views[8];
        RelativeLayout relativeLayout3 = (RelativeLayout) views[3];
        RelativeLayout relativeLayout7 = (RelativeLayout) views[7];
        RecyclerView recyclerView14 = (RecyclerView) views[14];
        ((RelativeLayout) views[0]).setTag(null);

        // The cast assumes slot 2 holds an IconLabelBinding for the include.
        premiumBinding = (IconLabelBinding) views[2];
        if (premiumBinding != null) {
            // Done only when slot 2 was filled.
            setContainedBinding(premiumBinding);
        }
        // Clears the tag on the base's rootLayout after the tag on views[0] was cleared above.
        rootLayout.setTag(null);
        setRootTag(root);
        // Invalidates both this binding and premiumBinding, then requests a rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
        // Runs the included binding's pass after the own flag is cleared, so one pass covers both
        // layouts.
        executeBindingsOn(premiumBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either the own flag or the included binding reports it.
        if (premiumBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The child is marked before requestRebind so the coming pass finds it dirty too.
        premiumBinding.invalidateAll();
        requestRebind();
    }
}
