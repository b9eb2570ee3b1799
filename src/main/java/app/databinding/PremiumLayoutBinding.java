/*
 * Binds a 14-slot layout whose slot 1 RelativeLayout goes to RelativeBaseBinding and whose slot 2
 * holds an included child binding. executeBindings, hasPendingBindings and invalidateAll each
 * handle this binding's own dirty flag first and then forward to the child, so the child is
 * executed, checked and invalidated together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;


import com.bradano.R;
import binding.BindingBase;

public final class PremiumLayoutBinding extends RelativeBaseBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final PremiumIconLayoutBinding premiumIconBinding;

    public PremiumLayoutBinding(View view) {
        // sIncludes supplies the included layout for slot 2, and sViewsWithIds supplies the ids
        // for slots 3 to 13.
        this(view, BindingBase.mapBindings(view, 14, PremiumLayoutBinding.sIncludes, PremiumLayoutBinding.sViewsWithIds));
    }

    private PremiumLayoutBinding(View view, Object[] mapBindings) {
        super(null, view, (RelativeLayout)mapBindings[1]);
        ((RelativeLayout)mapBindings[0]).setTag((Object)null);
        this.premiumIconBinding = (PremiumIconLayoutBinding)mapBindings[2];
        // The child is registered as contained only when slot 2 held a binding.
        if (this.premiumIconBinding != null) {
            setContainedBinding(this.premiumIconBinding);
        }
        this.layout.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.premiumIconBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The own flag is checked under the lock and the child's without it; when the own flag is
        // clear, the child decides the result.
        return this.premiumIconBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Invalidating the child before requestRebind means both report pending work when the
        // rebind is requested.
        this.premiumIconBinding.invalidateAll();
        requestRebind();
    }

    static {
        sIncludes = new IncludedLayouts(14);
        // Under layout index 1, the named include goes into slot 2 with the given layout id.
        PremiumLayoutBinding.sIncludes.setIncludes(1, new String[] { "premium_icon_layout" }, new int[] { 2 }, new int[] { 2131624340 });

        (sViewsWithIds = new SparseIntArray()).put(R.id.topItem, 3);
        PremiumLayoutBinding.sViewsWithIds.put(R.id.mainRL, 4);
        PremiumLayoutBinding.sViewsWithIds.put(R.id.mainHeadingTv, 5);
        PremiumLayoutBinding.sViewsWithIds.put(R.id.itemRL, 6);
        PremiumLayoutBinding.sViewsWithIds.put(R.id.mainImageView, 7);
        PremiumLayoutBinding.sViewsWithIds.put(R.id.linearLayout, 8);
        PremiumLayoutBinding.sViewsWithIds.put(R.id.videoDurationTv, 9);
        PremiumLayoutBinding.sViewsWithIds.put(R.id.titleTv, 10);
        PremiumLayoutBinding.sViewsWithIds.put(2131427603, 11);
        PremiumLayoutBinding.sViewsWithIds.put(2131427441, 12);
        PremiumLayoutBinding.sViewsWithIds.put(R.id.widgetRecyclerView, 13);
    }
}
