/*
 * Handles taps on a NextUpView, with the branch given at construction choosing the action. Branch
 * 0 hides the next-up card and marks it as dismissed by the user. Any other branch reports an item
 * click, starts playing the item at currentIndex and then hides the card. All state is read from
 * and written to the NextUpPlugin taken from the view, so currentIndex must be valid for whichever
 * list is used.
 */
package app.callbacks;

import android.view.View;

import app.playback.ui.NextUpPlugin;

import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.ui.views.NextUpView;

public final class NextUpClickListener implements View.OnClickListener {
    public final int branch;
    public final NextUpView view;

    public NextUpClickListener(NextUpView nextUpView, int branch) {
        this.branch = branch;
        this.view = nextUpView;
    }

    @Override
    public final void onClick(View clickedView) {
        NextUpView nextUpView = this.view;
        int branch = this.branch;
        NextUpPlugin nextUpPlugin = nextUpView.f;
        switch (branch) {
            case 0:
                nextUpPlugin.setNextUpVisible(Boolean.FALSE);
                nextUpPlugin.dismissedByUser = true;
                return;
            default:
                // Related mode with an empty related list falls back to the playlist path, so
                // currentIndex indexes playlistItems in that case and relatedItems only when
                // related items exist.
                if (!nextUpPlugin.relatedMode || nextUpPlugin.relatedItems.size() <= 0) {
                    nextUpPlugin.eventReporter.reportItemClick("nextup", nextUpPlugin.currentIndex, nextUpPlugin.currentItemList(), (PlaylistItem) nextUpPlugin.playlistItems.get(nextUpPlugin.currentIndex), nextUpPlugin.trackingInfo);
                    nextUpPlugin.playlistController.playItemAt(nextUpPlugin.currentIndex);
                } else {
                    PlaylistItem playlistItem = (PlaylistItem) nextUpPlugin.relatedItems.get(nextUpPlugin.currentIndex);
                    nextUpPlugin.eventReporter.reportItemClick("nextup", nextUpPlugin.currentIndex, nextUpPlugin.currentItemList(), playlistItem, nextUpPlugin.trackingInfo);
                    // The related path hands remainingTime to the related player, while the
                    // playlist path only passes the index to the playlist controller.
                    nextUpPlugin.relatedPlayer.playRelatedItem(playlistItem, nextUpPlugin.currentIndex, nextUpPlugin.remainingTime);
                }
                nextUpPlugin.setNextUpVisible(Boolean.FALSE);
                return;
        }
    }
}
