/*
 * A Runnable that acts on a StoriesContainerView, with the branch choosing the action. Branch 0
 * builds a tool tip with a rounded coloured background and a single-line white title, and adds it
 * at the end side of the container. Any other branch resets the event tracker and dismisses the
 * open dialog if there is one. Branch 0 does nothing when the container has no context.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyratra.android.R;

import compat.ColorResolver;

import fullscreen.StoriesDialog;

public final class StoriesUnitRunnable implements Runnable {
    public final int branch;
    public final StoriesContainerView stories;

    public StoriesUnitRunnable(StoriesContainerView storiesContainerView, int branch) {
        this.branch = branch;
        this.stories = storiesContainerView;
    }

    @Override
    public final void run() {
        StoriesContainerView storiesContainerView = this.stories;
        switch (this.branch) {
            case 0:
                if (storiesContainerView.context != null) {
                    Context context = storiesContainerView.context;
                    StoriesToolTipView storiesToolTipView = new StoriesToolTipView(context);
                    // The handler is bound to the main looper, so work posted through it runs on
                    // the UI thread whichever thread builds the view.
                    storiesToolTipView.handler = new Handler(Looper.getMainLooper());
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    // Shape 0 is RECTANGLE. Corner radii come in x/y pairs for top-left,
                    // top-right, bottom-right and bottom-left, so only the two left corners are
                    // rounded, by 40px.
                    gradientDrawable.setShape(0);
                    gradientDrawable.setCornerRadii(new float[]{40.0f, 40.0f, 0.0f, 0.0f, 0.0f, 0.0f, 40.0f, 40.0f});
                    gradientDrawable.setColor(ColorResolver.getColor(storiesToolTipView.getContext(), R.color.stories_tool_tip));
                    storiesToolTipView.setBackgroundDrawable(gradientDrawable);
                    storiesToolTipView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
                    storiesToolTipView.titleView = new TextView(context);
                    storiesToolTipView.titleView.setSingleLine();
                    storiesToolTipView.titleView.setTextColor(-1);
                    storiesToolTipView.titleView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
                    // The padding values are raw pixels, not dp, so the tool tip's size varies
                    // with screen density.
                    storiesToolTipView.titleView.setPadding(30, 10, 30, 10);
                    storiesToolTipView.addView(storiesToolTipView.titleView);
                    storiesToolTipView.setTitle("New! click to view visual stories");
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                    // 8388613 is Gravity.END, which places the tool tip at the right edge in
                    // left-to-right layouts.
                    layoutParams.gravity = 8388613;
                    storiesContainerView.addView(storiesToolTipView, layoutParams);
                    return;
                }
                return;
            default:
                // The tracker is reset even when no dialog is open.
                storiesContainerView.stateTracker.reset();
                StoriesDialog storiesDialog = storiesContainerView.dialog;
                if (storiesDialog != null) {
                    storiesDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
