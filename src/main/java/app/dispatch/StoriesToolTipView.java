/*
 * A tool tip view that counts its own appearances and schedules a timer task to run 5 seconds
 * after it attaches. On each attach it reads the stored count from application SharedPreferences,
 * adds one and writes it back. On detach it cancels and drops the timer, so a later attach creates
 * a fresh one.
 */
package app.dispatch;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Timer;

import app.tasks.ViewTimerTask;

import logging.Logger;

public final class StoriesToolTipView extends FrameLayout {
    public static final int DEFAULT_COUNT = 0;
    public Handler handler;
    public TextView titleView;
    public Timer timer;

    public StoriesToolTipView(Context context) {
        super(context);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Context context = getContext();
        // Count how many times the tool tip has been shown.
        int appearances = (context == null ? 0
                : context.getApplicationContext().getSharedPreferences("com.cyratra.android.SHARED_PREFERENCES_KEY", 0)
                .getInt("com.cyratra.android.STORIES_TOOL_TIP_NUMBER_OF_APPEARANCE", 0)) + 1;
        // When nothing is stored, the count starts from 0, so the first attach stores 1. apply()
        // writes in the background without blocking the UI thread.
        if (context != null) {
            context.getApplicationContext().getSharedPreferences("com.cyratra.android.SHARED_PREFERENCES_KEY", 0).edit()
                    .putInt("com.cyratra.android.STORIES_TOOL_TIP_NUMBER_OF_APPEARANCE", appearances).apply();
        }
        // A Timer cannot schedule again after cancel(), which is why detach nulls the field and
        // attach creates a new Timer when none exists.
        if (this.timer == null) {
            this.timer = new Timer();
        }
        try {
            this.timer.schedule(new ViewTimerTask(this, 1), 5000L);
        } catch (Throwable th) {
            Logger.error("e", "Failed to create timer schedule, message - " + th.getLocalizedMessage() + ". setting toolbar to visibility gone");
            setVisibility(8);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Timer currentTimer = this.timer;
        if (currentTimer != null) {
            currentTimer.cancel();
            this.timer = null;
        }
    }

    public void setTitle(String str) {
        this.titleView.setText(str);
    }
}
