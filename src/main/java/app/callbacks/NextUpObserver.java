/*
 * Applies observed values to one part of a NextUpView, with the constructor's branch choosing the
 * part. Branches 0 and 1 together decide whether the whole view shows: each takes its own flag
 * from the observed value and reads the other flag from the NextUpPlugin's enabledState or
 * visibleState, so a change to either gives the same result. Branch 2 posts a poster image load,
 * branch 3 sets the title, and the last branch writes the countdown line.
 */
package app.callbacks;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.poster.PosterImageLoader;

import com.jwplayer.ui.views.NextUpView;

public final class NextUpObserver implements Observer {
    public final int branch;
    public final NextUpView view;

    public NextUpObserver(NextUpView nextUpView, int branch) {
        this.branch = branch;
        this.view = nextUpView;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = "";
        final NextUpView nextUpView = this.view;
        // Starts as View.GONE (8) and becomes View.VISIBLE (0) only when the branch decides the
        // view should show.
        int visibility = 8;
        switch (this.branch) {
            case 0: {
                Boolean bool = (Boolean) obj;
                // A null enabled value counts as enabled, but a null visible value counts as
                // hidden, so the view shows only once visibility is explicitly true.
                boolean enabled = bool != null ? bool.booleanValue() : true;
                Boolean visibleValue = (Boolean) nextUpView.f.visibleState.getValue();
                boolean visible = visibleValue != null ? visibleValue.booleanValue() : false;
                if (!enabled) {
                    nextUpView.setVisibility(8);
                    return;
                }
                if (visible) {
                    visibility = 0;
                }
                nextUpView.setVisibility(visibility);
                return;
            }
            case 1: {
                boolean visible;
                if (((Boolean) obj) != null) {
                    visible = ((Boolean) obj).booleanValue();
                } else {
                    visible = false;
                }
                Boolean enabledValue = (Boolean) nextUpView.f.enabledState.getValue();
                // Uses the same null defaults as branch 0, so both branches agree: enabled null
                // with visible true gives VISIBLE, and enabled false gives GONE whatever visible
                // is.
                boolean enabled = enabledValue != null ? enabledValue.booleanValue() : true;
                boolean hidden = !enabled || !visible;
                if (!hidden) {
                    visibility = 0;
                }
                nextUpView.setVisibility(visibility);
                return;
            }
            case 2: {
                final String imageUrl = (String) obj;
                ImageView imageView = nextUpView.b;
                // The load runs later from the image view's message queue rather than inside this
                // callback.
                imageView.post(new PosterImageLoader(imageUrl, imageView, 1));
                return;
            }
            case 3: {
                String title = (String) obj;
                // Html.fromHtml strips markup, so a title such as "<b>Next</b>" shows as "Next"; a
                // null title clears the text.
                String text = title != null ? Html.fromHtml(title).toString() : "";
                nextUpView.c.setText(text);
                return;
            }
            default: {
                Integer countdown = (Integer) obj;
                if (countdown != null) {
                    str = countdown.toString();
                }
                TextView countdownView = nextUpView.d;
                // Outside related mode, the countdown string is the single argument to
                // String.format, and a null countdown becomes an empty string. In related mode the
                // countdown value is not used at all.
                if (!nextUpView.f.relatedMode) {
                    countdownView.setText(String.format(nextUpView.h, new Object[]{str}));
                    return;
                } else {
                    countdownView.setText(nextUpView.i);
                    return;
                }
            }
        }
    }
}
