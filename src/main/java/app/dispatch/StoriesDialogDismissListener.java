/*
 * Runs when the stories dialog closes and undoes what opening it did. If the container locked the
 * orientation, sensor-driven rotation is restored. The classic unit is detached and the web view
 * manager is told that full screen closed. Finally the tracker is reset and the dialog field is
 * cleared, which lets the next click open a new dialog.
 */
package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import logging.Logger;

import web.StoriesWebManager;

public final class StoriesDialogDismissListener implements DialogInterface.OnDismissListener {
    public final StoryItemClickListener clickListener;

    public StoriesDialogDismissListener(StoryItemClickListener storyItemClickListener) {
        this.clickListener = storyItemClickListener;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        StoryItemClickListener storyItemClickListener = this.clickListener;
        if (((StoriesContainerView) storyItemClickListener.unit.target).orientationLocked) {
            Context context = ((StoriesContainerView) storyItemClickListener.unit.target).context;
            if (context != null && (context instanceof Activity)) {
                ((Activity) context).setRequestedOrientation(4);
            }
        }
        View classicUnit = storyItemClickListener.classicUnit;
        if (classicUnit != null) {
            ViewGroup parent = (ViewGroup) classicUnit.getParent();
            if (parent != null) {
                // removeAllViews clears every child of the classic unit's parent, not only the
                // unit itself.
                parent.removeAllViews();
            }
            StoriesWebManager webManager = ((StoriesContainerView) storyItemClickListener.unit.target).webManager;
            // When the web view manager is missing, the close is only logged and the cleanup below
            // still runs.
            if (webManager.webViewManager == null) {
                Logger.error("b", "Issue with click | ClassicUnitsWebViewManager is null.");
            } else {
                Logger.debug("b", "TBLStoriesUnit | fullScreenDidClosed.");
                webManager.webViewManager.fullScreenDidClose();
            }
        }
        ((StoriesContainerView) storyItemClickListener.unit.target).stateTracker.reset();
        ((StoriesContainerView) storyItemClickListener.unit.target).dialog = null;
    }
}
