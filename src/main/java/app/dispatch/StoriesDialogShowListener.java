package app.dispatch;

import android.content.DialogInterface;

/**
 * Holds the click listener that opened the dialog. onShow uses none of it.
 */
public final class StoriesDialogShowListener implements DialogInterface.OnShowListener {
    public final StoryItemClickListener clickListener;

    public StoriesDialogShowListener(StoryItemClickListener storyItemClickListener) {
        this.clickListener = storyItemClickListener;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Nothing to do once the stories dialog is shown.
    }
}
