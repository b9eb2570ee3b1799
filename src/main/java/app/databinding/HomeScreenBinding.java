/*
 * Binds the large home layout: mapBindings fills 30 slots, slot 0 (a RelativeLayout) and slot 2
 * (an included BaseShimmerBinding) go to RelativeShimmerBindingBase, and the remaining slots are
 * cast to concrete widget types, including a media3 PlayerView, a YouTubePlayerView and a
 * GifImageView, so a layout change that alters a view's class fails at construction with
 * ClassCastException. Besides its own flags, only the included binding takes part in the rebind
 * cycle: invalidateAll, hasPendingBindings and executeBindings each act on mDirtyFlags and then on
 * itemBinding. The constructor finishes by invalidating everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.clevertap.android.sdk.gif.GifImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class HomeScreenBinding extends RelativeShimmerBindingBase {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; invalidateAll at the end of the constructor replaces it with 0x2,
     * and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    public HomeScreenBinding(View rootView) {
        // 30 matches the slots 0 to 29 that the constructor reads.
        this(rootView, binding.BindingBase.mapBindings(rootView, 30, sIncludes, sViewsWithIds));
    }
    private HomeScreenBinding(View rootView, Object[] bindings) {
        super(null, rootView
            , (RelativeLayout) bindings[0]
            , (BaseShimmerBinding) bindings[2]
            );
        // Only the type of these views is checked; they are not kept.
        AppBarLayout appBarLayout = (AppBarLayout) bindings[3];
        ImageView imageView4 = (ImageView) bindings[4];
        ImageView imageView9 = (ImageView) bindings[9];
        ImageView imageView10 = (ImageView) bindings[10];
        ConstraintLayout constraintLayout12 = (ConstraintLayout) bindings[12];
        ImageView imageView8 = (ImageView) bindings[8];
        ImageView imageView25 = (ImageView) bindings[25];
        GifImageView gifImageView = (GifImageView) bindings[21];
        TextView textView15 = (TextView) bindings[15];
        RelativeLayout relativeLayout14 = (RelativeLayout) bindings[14];
        ConstraintLayout constraintLayout23 = (ConstraintLayout) bindings[23];
        ConstraintLayout constraintLayout13 = (ConstraintLayout) bindings[13];
        PlayerView playerView = (PlayerView) bindings[18];
        ProgressBar progressBar = (ProgressBar) bindings[19];
        ImageView imageView20 = (ImageView) bindings[20];
        RelativeLayout relativeLayout6 = (RelativeLayout) bindings[6];
        RelativeLayout relativeLayout17 = (RelativeLayout) bindings[17];
        RelativeLayout relativeLayout16 = (RelativeLayout) bindings[16];
        RelativeLayout relativeLayout22 = (RelativeLayout) bindings[22];
        ImageView imageView11 = (ImageView) bindings[11];
        TextView textView28 = (TextView) bindings[28];
        RelativeLayout relativeLayout27 = (RelativeLayout) bindings[27];
        ImageView imageView7 = (ImageView) bindings[7];
        TextView textView5 = (TextView) bindings[5];
        RecyclerView recyclerView26 = (RecyclerView) bindings[26];
        RecyclerView recyclerView29 = (RecyclerView) bindings[29];
        YouTubePlayerView youTubePlayerView = (YouTubePlayerView) bindings[24];
        // Clears the tags on the container (slot 0) and the slot-1 RelativeLayout before
        // setRootTag(rootView) runs; the included binding is registered with setContainedBinding
        // only when present.
        this.container.setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        if (this.itemBinding != null) {
            setContainedBinding(this.itemBinding);
        }
        setRootTag(rootView);
        // Comes last because it reaches itemBinding, which the super call must already have set.
        invalidateAll();
    }

    /**
     * Marks this binding dirty, then the included one, then asks for one rebind. This requires
     * itemBinding to be non-null.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The flag word is replaced, not OR-ed, so earlier bits are dropped; only zero
                // versus nonzero matters to hasPendingBindings.
                mDirtyFlags = 0x2L;
        }
        itemBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding is checked outside the lock, so only this binding's own flag read
        // is synchronized.
        if (itemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Own flags are cleared under the lock first, then itemBinding is handed to
            // executeBindingsOn; nothing else is bound from this class.
            mDirtyFlags = 0;
        }
        executeBindingsOn(itemBinding);
    }
    static {
        // The layout listed here fills slot 2, which the constructor casts to BaseShimmerBinding.
        // The name, the slot and the cast must stay in step.
        sIncludes = new IncludedLayouts(30);
        sIncludes.setIncludes(1, 
            new String[] {"item_home_shimmer"},
            new int[] {2},
            new int[] {2131624164});
        sViewsWithIds = new SparseIntArray();
        // Each key maps to one of slots 3 through 29, none shared; slots 0 to 2 get no key here.
        sViewsWithIds.put(2131427438, 3);
        sViewsWithIds.put(2131427457, 4);
        sViewsWithIds.put(2131428861, 5);
        sViewsWithIds.put(2131428621, 6);
        sViewsWithIds.put(2131428836, 7);
        sViewsWithIds.put(2131427978, 8);
        sViewsWithIds.put(2131427479, 9);
        sViewsWithIds.put(2131427599, 10);
        sViewsWithIds.put(2131428700, 11);
        sViewsWithIds.put(2131427667, 12);
        sViewsWithIds.put(2131428525, 13);
        sViewsWithIds.put(2131428258, 14);
        sViewsWithIds.put(2131428253, 15);
        sViewsWithIds.put(2131428637, 16);
        sViewsWithIds.put(2131428636, 17);
        sViewsWithIds.put(2131428527, 18);
        sViewsWithIds.put(2131428584, 19);
        sViewsWithIds.put(2131428588, 20);
        sViewsWithIds.put(2131428225, 21);
        sViewsWithIds.put(2131428638, 22);
        sViewsWithIds.put(2131428522, 23);
        sViewsWithIds.put(2131429007, 24);
        sViewsWithIds.put(2131427997, 25);
        sViewsWithIds.put(2131428916, 26);
        sViewsWithIds.put(2131428801, 27);
        sViewsWithIds.put(2131428800, 28);
        sViewsWithIds.put(2131428959, 29);
    }
}
