/*
 * Builds on VideoDetailBinding with a dirty flag and passes each binding step on to the inherited
 * profile binding. Construction only forwards the views and runs no invalidateAll. invalidateAll
 * later sets the flag to 2, invalidates profile and asks for a rebind, and executeBindings zeroes
 * the flag, then executes profile.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jwplayer.pub.view.JWPlayerView;

import com.bradano.R;
import binding.BindingComponent;

public final class VideoDetailBinding2 extends VideoDetailBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * The constructor leaves this at 0, so until invalidateAll only profile decides
     * hasPendingBindings.
     */
    public long mDirtyFlags;

    public VideoDetailBinding2(BindingComponent o, View view, LinearLayout linearLayout, RecyclerView recyclerView, VideoHeaderItemBinding videoHeaderItemBinding, JWPlayerView jwPlayerView, ConstraintLayout constraintLayout) {
        super(o, view, linearLayout, recyclerView, videoHeaderItemBinding, jwPlayerView, constraintLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.profile);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.profile.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings checks only for nonzero, so the value 2 acts the same as 1.
            this.mDirtyFlags = 2L;
        }
        // profile is invalidated first, so both report pending work by the time requestRebind
        // runs.
        this.profile.invalidateAll();
        requestRebind();
    }

    static {
        sIncludes = new IncludedLayouts(6);
        // The named include goes into slot 2 under layout index 1, and the ids below fill slots 3
        // to 5 of the 6 declared.
        VideoDetailBinding2.sIncludes.setIncludes(1, new String[] { "detail_video_header_item_main" }, new int[] { 2 }, new int[] { 2131624063 });

        (sViewsWithIds = new SparseIntArray()).put(R.id.playerConstraintLayout, 3);
        VideoDetailBinding2.sViewsWithIds.put(R.id.jwplayer, 4);
        VideoDetailBinding2.sViewsWithIds.put(R.id.list, 5);
    }
}
