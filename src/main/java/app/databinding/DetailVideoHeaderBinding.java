/*
 * Binds a layout with a frame, a list, a player view and an included header item, and tracks
 * whether it or the header item needs rebinding. The public constructor maps eight slots once; the
 * private one passes the frame to the base, keeps the header item in mHeaderItem, clears two tags
 * and invalidates. invalidateAll, hasPendingBindings and executeBindings each act on this object's
 * flag and then on mHeaderItem.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import binding.BindingBase;

public final class DetailVideoHeaderBinding extends FrameHolderAltBinding {

    public static  final IncludedLayouts sIncludes;
    public static  final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(8);
        // The include sits on slot 1, the inner LinearLayout, and its binding lands in slot 2,
        // which is read below as mHeaderItem.
        sIncludes.setIncludes(1, new String[] {"detail_video_header_item_main"}, new int[] {2}, new int[] {2131624063});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131428526, 3);
        sViewsWithIds.put(2131428524, 4);
        sViewsWithIds.put(2131429009, 5);
        sViewsWithIds.put(2131427800, 6);
        sViewsWithIds.put(2131427996, 7);
    }
    public long mDirtyFlags = -1L;
    /**
     * Set once in the constructor; the pending, invalidate and execute methods all dereference it.
     */
    public final VideoHeaderItemBinding mHeaderItem;
    public DetailVideoHeaderBinding(View root) {
        this(root, BindingBase.mapBindings(root, 8, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private DetailVideoHeaderBinding(View root, Object[] bindings) {
        super(null, root, (FrameLayout) bindings[7]);

        // The remaining mapped views are only type-checked.
        RecyclerView recyclerView = (RecyclerView) bindings[6];
        RelativeLayout relativeLayout = (RelativeLayout) bindings[4];
        LinearLayout linearLayout = (LinearLayout) bindings[3];
        YouTubePlayerView youTubePlayerView = (YouTubePlayerView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.mHeaderItem = (VideoHeaderItemBinding) bindings[2];
    // The child is linked back to this binding before the first invalidateAll reaches it.
    BindingBase itemHandler = mHeaderItem;
    if (itemHandler != null) {
        setContainedBinding(itemHandler);
    }
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this object's own flag is 0.
        if(this.mHeaderItem.hasPendingBindings()){
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {

            // Marks only this object; the next line marks the header item, and requestRebind runs
            // after both.
            this.mDirtyFlags = 0x1L;
        }

        mHeaderItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

        executeBindingsOn(this.mHeaderItem);
    }

}
