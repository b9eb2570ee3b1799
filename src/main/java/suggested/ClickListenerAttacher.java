package suggested;

import android.view.View;

import com.facebook.appevents.suggestedevents.ViewOnClickListener;

/**
 * Attaches the Facebook SDK's suggested-event click listener to a view (its attachListener is
 * Kotlin-internal, so it is reached from Java).
 */
public final class ClickListenerAttacher {
    private ClickListenerAttacher() {
    }

    public static void attach(View hostView, View rootView, String activityName) {
        ViewOnClickListener.Companion.attachListener$facebook_core_release(hostView, rootView, activityName);
    }
}
