/*
 * A frame layout that holds the shared state of a stories carousel: the open dialog, the time one
 * was last opened, the orientation-lock flag, the event tracker and web manager, and the story
 * items. Click, scroll, dismiss and runnable classes read and write these public fields directly.
 * A non-null dialog field marks that a dialog is currently open.
 */
package app.dispatch;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import app.image.ImageLoader;

import fullscreen.StoriesDialog;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import stories.StoriesEventTracker;

import util.DisplayUtils;

import web.StoriesWebManager;

public final class StoriesContainerView extends FrameLayout {
    public static final int DEFAULT_STATE = 0;
    public LinearLayout carousel;
    public Context context;
    public StoriesDialog dialog;
    public Handler handler;
    public ImageLoader imageLoader;
    public long lastClickTime;
    public boolean orientationLocked;
    public StoriesScrollView scrollView;
    public StoriesEventTracker stateTracker;
    public ArrayList storyItems;
    public StoriesWebManager webManager;
    public AtomicBoolean busy;

    public StoriesContainerView(Context context) {
        super(context);
    }

    /**
     * Returns a spacer 16dp wide and as tall as its parent (-1 is MATCH_PARENT), built from the
     * container's context field, which must already be set.
     */
    public static Space createSpacer(StoriesContainerView storiesContainerView) {
        Space space = new Space(storiesContainerView.context);
        space.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtils.dpToPx(storiesContainerView.context, 16), -1));
        return space;
    }

    public void setOrientationLock(boolean orientationLocked) {
        this.orientationLocked = orientationLocked;
    }
}
