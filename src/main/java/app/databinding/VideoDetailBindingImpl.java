/*
 * Implements the video detail binding for a layout that includes the header item layout:
 * includedLayouts records that include and viewIdMap the remaining ids. Rebind state is split
 * between this dirtyFlags and the profile binding. invalidateAll marks both, executeBindings
 * clears its own flag then runs the profile's bindings, and hasPendingBindings is true when either
 * side is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.bradano.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingComponent;

import com.jwplayer.pub.view.JWPlayerView;

public final class VideoDetailBindingImpl extends VideoDetailBinding {
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        IncludedLayouts g_2 = new IncludedLayouts(6);
        includedLayouts = g_2;
        // The header layout is registered by name and resource id with index 2, and viewIdMap then
        // starts at 3.
        g_2.setIncludes(1, new String[]{"detail_video_header_item_main"}, new int[]{2}, new int[]{R.layout.detail_video_header_item_main});
        viewIdMap.put(R.id.playerConstraintLayout, 3);
        viewIdMap.put(R.id.jwplayer, 4);
        viewIdMap.put(R.id.list, 5);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.profile);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.profile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Uses 2 instead of the 1 set by the other bindings; any non-zero value counts as
            // pending.
            this.dirtyFlags = 2;
        }
        this.profile.invalidateAll();
        requestRebind();
    }

    public VideoDetailBindingImpl(BindingComponent dataBindingComponent, View view, LinearLayout headerLayout, RecyclerView list, VideoHeaderItemBinding profile, JWPlayerView player, ConstraintLayout container) {
        super(dataBindingComponent, view, headerLayout, list, profile, player, container);
    }
}
