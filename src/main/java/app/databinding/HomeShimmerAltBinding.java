/*
 * Binds a seventeen-slot home screen that embeds a nested binding. The static block declares an
 * included layout whose binding fills slot 2 and maps ids to slots 3 through 16. The private
 * constructor hands twelve views and that nested binding to BookmarkBinding, clears two tags,
 * registers the superclass's shimmerBinding with setContainedBinding when it is non-null, links
 * the root and invalidates. Each lifecycle method also reaches the nested binding: invalidateAll
 * sets dirtyFlags to 2 and invalidates shimmerBinding, executeBindings clears the flag and then
 * runs executeBindingsOn(shimmerBinding), and hasPendingBindings is true if either level is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class HomeShimmerAltBinding extends BookmarkBinding {
    /**
     * Built in the static block before viewsWithIds and passed to mapBindings together with it.
     */
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    public HomeShimmerAltBinding(View view) {
        // 17 covers slots 0 to 16: the root, the slot-1 RelativeLayout, the included binding in
        // slot 2 and the fourteen mapped ids.
        this(view, binding.BindingBase.mapBindings(view, 17, includes, viewsWithIds));
    }

    private HomeShimmerAltBinding(View view, Object[] os) {
        // The superclass takes thirteen arguments after the component and view, among them slot 2
        // cast to BaseShimmerBinding, so slot 2 must hold the included binding rather than a plain
        // view.
        super(null, view, (FrameLayout) os[16], (RelativeLayout) os[15], (ImageView) os[5], (TextView) os[7], (RelativeLayout) os[1], (TextView) os[12], (RelativeLayout) os[8], (ImageView) os[14], (RecyclerView) os[13], (BaseShimmerBinding) os[2], (TextView) os[10], (TextView) os[11], (TextView) os[6]);
        FrameLayout frameLayout = (FrameLayout) os[16];
        RelativeLayout relativeLayout = (RelativeLayout) os[15];
        AppBarLayout appBarLayout = (AppBarLayout) os[3];
        ImageView imageView = (ImageView) os[5];
        ImageView imageView2 = (ImageView) os[9];
        TextView textView = (TextView) os[7];
        RelativeLayout relativeLayout2 = (RelativeLayout) os[1];
        TextView textView2 = (TextView) os[12];
        RelativeLayout relativeLayout3 = (RelativeLayout) os[8];
        ImageView imageView3 = (ImageView) os[14];
        RecyclerView recyclerView = (RecyclerView) os[13];
        BaseShimmerBinding baseShimmerBinding = (BaseShimmerBinding) os[2];
        TextView textView3 = (TextView) os[10];
        TextView textView4 = (TextView) os[11];
        TextView textView5 = (TextView) os[6];
        Toolbar toolbar = (Toolbar) os[4];
        
        RelativeLayout relativeLayout4 = (RelativeLayout) os[0];
        
        containerLayout.setTag(null);
        relativeLayout4.setTag(null);
        // setContainedBinding is called only when the shimmerBinding read from the superclass is
        // non-null.
        binding.BindingBase binding = this.shimmerBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }
        setRootTag(view);
        // Because invalidateAll also invalidates shimmerBinding, the nested binding starts out
        // dirty as well.
        invalidateAll();
    }


    static {
        // Sized 17 to match the slot count passed to mapBindings.
        IncludedLayouts g_2 = new IncludedLayouts(17);
        includes = g_2;
        // Records the included layout under index 1 with target slot 2, the slot the constructor
        // casts to BaseShimmerBinding; the last array holds its layout id.
        g_2.setIncludes(1,
                new String[]{"item_home_shimmer"},
                new int[]{2}, new int[]{2131624164});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Numbering starts at 3 because slots 0 to 2 are not located through this map.
        sparseIntArray.put(2131427438, 3);
        sparseIntArray.put(2131428875, 4);
        sparseIntArray.put(2131427457, 5);
        sparseIntArray.put(2131428861, 6);
        sparseIntArray.put(2131427618, 7);
        sparseIntArray.put(2131427865, 8);
        sparseIntArray.put(2131427482, 9);
        sparseIntArray.put(2131428831, 10);
        sparseIntArray.put(2131428832, 11);
        sparseIntArray.put(2131427782, 12);
        sparseIntArray.put(2131428615, 13);
        sparseIntArray.put(2131428481, 14);
        sparseIntArray.put(2131427418, 15);
        sparseIntArray.put(2131427414, 16);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs after the own flag is cleared, so the nested binding's pending work is done in the
        // same pass.
        executeBindingsOn(shimmerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding's own flag is 0; a dirty nested binding still makes the
        // whole binding report pending work.
        if (shimmerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses 2 rather than 1; hasPendingBindings tests only for a nonzero value.
            dirtyFlags = 2L;
        }
        // The nested binding is invalidated before requestRebind, so both levels are dirty when
        // the rebind is requested.
        shimmerBinding.invalidateAll();
        requestRebind();
    }


}
